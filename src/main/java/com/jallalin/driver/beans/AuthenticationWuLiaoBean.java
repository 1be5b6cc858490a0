/*
 * Aggregates other beans of this package into one holder, so a single instance can carry several
 * results at once. Nothing is created here, so every reference starts out null.
 */
package com.jallalin.driver.beans;

import java.util.ArrayList;

public class AuthenticationWuLiaoBean {
    public ArrayList<AuthenticationStateBean> authenticationStateBeans;
    public ShenFenZhengBean shenFenZhengBean;
    public JiaShiZhengBean jiaShiZhengBean;
    public XingShiZhengZhuYeBean xingShiZhengZhuYeBean;
    public XingShiZhengFuYeBean xingShiZhengFuYeBean;
    public AuthenticationTijiaoBean authenticationTijiaoBean;
    /**
     * This field has the same type as the one above but is a separate slot with its own value.
     */
    public AuthenticationTijiaoBean authenticationTijiaoXiuGaiBean;
    public String wu_price;
    public String imgLoad;
    public ArrayList<String> img;
}
