/*
 * Serializable holder for one adjustment record: an alteration date and its content, both kept as
 * strings with plain getters and setters.
 */
package com.lordevo.inspection.bean;

import java.io.Serializable;

public class AdjustRecord implements Serializable{
    private String alterDate;
    private String content;

    public String getAlterDate() {
        return alterDate;
    }

    public String getContent() {
        return content;
    }

    public void setAlterDate(String alterDate) {
        this.alterDate = alterDate;
    }

    public void setContent(String content) {
        this.content = content;
    }

}
