/*
 * Declares no fields, so an instance carries no data of its own.
 */
package com.lordevo.inspection.bean;

import java.io.Serializable;

public class ImageInfo implements Serializable {
}
