/*
 * One team entry with ids, level, price and count as ints, with name, type and addtime as Strings,
 * and with an optional nested member.
 */
package com.jallalin.driver.beans;

public class TeamBean {
    public String name;
    public int id;
    public int level;
    public int top_id;
    public String type;
    public int price;
    public int count;
    public int userid;
    public String addtime;
    public MemberBean member;

    /**
     * Static nested, so it can be created on its own. The member field stays null until assigned.
     */
    public static class MemberBean {
        public int memberId;
        public String nickName;
        public String tel;
        public String image_head;
    }
}
