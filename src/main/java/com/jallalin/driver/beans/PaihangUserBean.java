/*
 * Groups a content String with two PaihangBean lists, list and me_pai, and each list stays null
 * until assigned.
 */
package com.jallalin.driver.beans;

import java.util.List;

public class PaihangUserBean {

    public String content;
    public List<PaihangBean> list;
    public List<PaihangBean> me_pai;

}
