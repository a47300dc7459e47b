package com.lordevo.inspection.bean.in_bean;

import java.io.Serializable;

/**
 * The started shift of a plan, handed to the point selection screen.
 */
public class PatrolLogShiftVo implements Serializable {
}
