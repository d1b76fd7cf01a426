/*
 * Part of the local test server (see LocalServer): accounts, verification codes, sessions, the
 * profile, addresses, study time, feedback, the agreement, app updates and messages.
 */
package com.zalronix.kuaiji.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static com.zalronix.kuaiji.server.Json.o;
import static com.zalronix.kuaiji.server.Json.s;
import static com.zalronix.kuaiji.server.Store.Fail;
import static com.zalronix.kuaiji.server.Store.done;
import static com.zalronix.kuaiji.server.Store.doneShown;
import static com.zalronix.kuaiji.server.Store.ok;

final class AccountApi {

    private AccountApi() {
    }

    static void register(final Store st) {
        // ---- codes and accounts
        st.api("JianZaoApi.JZSProductV4.GetJiaoYanMa", c -> {
            st.sendCode(c.s("Mobile"));
            return done("验证码已发送");
        });
        st.api("Android.Users.SendSMS", c -> {
            String mobile = c.s("Mobile");
            st.sendCode(mobile);
            JsonObject r = done("验证码已发送");
            r.addProperty("Isyx", st.userByMobile(mobile) == null ? "0" : "1"); // "0": a new user
            return r;
        });
        st.api("Android.Auth.GetAuthKey", c -> {
            st.sendCode(c.s("UserName"));
            return done("验证码已发送");
        });
        st.api("JianZaoApi.JZSProductV4.Register", c -> {
            String mobile = c.s("Mobile");
            if (st.userByMobile(mobile) != null) {
                throw new Fail("1", "该手机号已注册");
            }
            st.useCode(mobile, c.s("JiaoYanMa"));
            JsonObject u = st.newUser(mobile, password(c.s("PassWord")));
            u.addProperty("LikeClass", c.i("LikeClassId"));
            return done("注册成功");
        });
        st.api("JianZaoApi.JZSProductV4.FindPassWord", c -> {
            JsonObject u = known(st, c.s("Mobile"));
            st.useCode(c.s("Mobile"), c.s("JiaoYanMa"));
            u.addProperty("Password", password(c.s("PassWord")));
            return done("密码已重置");
        });
        st.api("Android.Auth.ChangePassword", c -> {
            JsonObject u = known(st, c.s("UserName"));
            st.useCode(c.s("UserName"), c.s("XiaoYanMa"));
            u.addProperty("Password", password(c.s("Password")));
            return ok(); // the caller reads a non-empty Message as an error
        });
        st.api("Android.WangXiaoV2.Login", c -> {
            JsonObject u;
            if (!c.s("Code").isEmpty()) {
                String mobile = c.s("Mobile");
                st.useCode(mobile, c.s("Code"));
                u = st.userByMobile(mobile);
                if (u == null) { // first login by code registers, with the initial password
                    u = st.newUser(mobile, "123456");
                    u.addProperty("LikeClass", c.i("LikeClass"));
                }
            } else {
                u = st.userByMobile(c.s("UserName"));
                if (u == null || !s(u, "Password").equals(c.s("Password"))) {
                    throw new Fail("1", "用户名或密码错误");
                }
            }
            JsonObject r = done("登录成功");
            r.add("ResultData", o("AuthKey", st.login(u), "UserGroupId", s(u, "UserGroupId"),
                    "UserName", s(u, "UserName"), "NickName", s(u, "NickName")));
            return r;
        });
        st.api("Common.APP.CheckUserId", c -> {
            // refused while the user holds purchase records: a paid order or a bought package
            JsonObject u = st.user(c);
            for (JsonObject order : st.orders) {
                if (s(order, "UserGroupId").equals(s(u, "UserGroupId")) && !s(order, "State").equals("0")) {
                    throw new Fail("1", "查询到您有购买记录");
                }
            }
            for (JsonObject own : Json.list(u, "packages")) {
                JsonObject p = Store.byId(st.packages, "PackageId", Json.i(own, "PackageId"));
                if (p != null && Json.d(p, "Price") > 0) {
                    throw new Fail("1", "查询到您有购买记录");
                }
            }
            return done("可以注销");
        });
        st.api("Common.APP.DeleteUserId", c -> {
            JsonObject u = st.user(c);
            if (!s(u, "Mobile").equals(c.s("Mobile"))) {
                throw new Fail("1", "手机号与账号不符");
            }
            st.useCode(c.s("Mobile"), c.s("Code"));
            st.users.remove(u);
            return done("账号已注销");
        });
        st.api("JianZaoApi.JZSUserInfoV4.UpdateUserPwd", c -> {
            JsonObject u = st.user(c);
            if (!s(u, "Password").equals(c.s("OrginPwd"))) {
                throw new Fail("1", "原密码错误");
            }
            if (!c.s("NewPwd").equals(c.s("ConfirmPwd"))) {
                throw new Fail("1", "两次输入的密码不一致");
            }
            u.addProperty("Password", password(c.s("NewPwd")));
            return done("密码修改成功");
        });
        st.api("JianZaoApi.JZSUserInfoV4.ConfirmThePassword", c -> {
            if (!s(st.user(c), "Password").equals(c.s("Password"))) {
                throw new Fail("1", "密码错误");
            }
            return done("密码正确");
        });
        st.api("JianZaoApi.JZSUserInfoV4.UpdateUserMobile", c -> {
            JsonObject u = st.user(c);
            String mobile = c.s("Mobile");
            JsonObject other = st.userByMobile(mobile);
            if (other != null && other != u) {
                throw new Fail("1", "该手机号已绑定其他账号");
            }
            st.useCode(mobile, c.s("Code"));
            u.addProperty("Mobile", mobile);
            u.addProperty("UserName", mobile);
            return done("手机号已更换");
        });
        st.api("JianZaoApi.JZSProductV4.SetLikeClass", c -> {
            JsonObject u = Store.find(st.users, "UserGroupId", c.s("UserGroupId"), "用户");
            u.addProperty("LikeClass", c.i("LikeClass"));
            return done("设置成功");
        });
        st.api("Common.Users.GetIsAgreeApp", c -> {
            JsonObject u = st.user(c);
            return Json.b(u, "AgreeApp") ? done("已同意") : Store.fail("1", "未同意用户协议");
        });
        st.api("Common.Users.AgreementApp", c -> {
            st.user(c).addProperty("AgreeApp", true);
            JsonObject r = done("已同意");
            r.add("ResultData", o("Title", s(st.seed, "agreementTitle"), "Url", "/page/agreement"));
            return r;
        });
        st.api("Common.app.AppUpdate", c -> ok("ResultData", st.seed.getAsJsonObject("appVersion")));
        st.api("Common.Users.InsertYouHuiJuan", c -> {
            JsonObject u = st.user(c);
            JsonObject template = null;
            for (JsonObject t : st.coupons) {
                template = Json.b(t, "OnUpdate") ? t : template;
            }
            if (template == null || Json.b(u, "updateCoupon")) {
                throw new Fail("1", "已领取过优惠券");
            }
            u.addProperty("updateCoupon", true);
            Json.list(u, "coupons");
            u.getAsJsonArray("coupons").add(st.coupon(template));
            return done("优惠券已发放");
        });

        // ---- profile
        st.api("Android.Wangxiao.GetUserInfo", c -> ok("ResultData", mine(st, st.user(c))));
        st.api("JianZaoApi.JZSUserInfoV4.EditUserInfo", c -> {
            JsonObject u = st.user(c);
            for (String k : new String[]{"NickName", "XueLi", "Sex", "WorkNianXian"}) {
                if (c.get(k) != null) {
                    u.addProperty(k, c.s(k));
                }
            }
            return done("保存成功");
        });
        st.api("Common.Users.UpdateNickName", c -> {
            st.user(c).addProperty("NickName", c.s("NickName"));
            return done("修改成功");
        });
        st.api("Common.Users.UpdateQianMing", c -> {
            st.user(c).addProperty("QianMing", c.s("QianMing"));
            return done("修改成功");
        });
        st.api("JianZaoApi.JZSUserInfoV4.SaveUserHeadImage", c -> {
            JsonObject u = st.user(c);
            JsonObject r = done("上传成功");
            r.add("Data", o("HeadImageUrl", avatar(st, u, c, "UImg")));
            return r;
        });
        st.api("Android.Users.SaveUserHeadImage", c -> {
            JsonObject u = st.user(c);
            avatar(st, u, c, "UserImage");
            return ok("ResultData", mine(st, u));
        });

        // ---- study time
        st.api("JianZaoApi.JZSCourseV4.KeChengShiChengJiLuAdd", c -> {
            JsonObject u = st.user(c);
            JsonObject days = obj(u, "study");
            for (JsonObject day : c.list("LearnTime")) { // ShiChang: seconds watched; ShiJian: a date or a time of that day
                String date = s(day, "ShiJian").isEmpty() ? Store.today() : s(day, "ShiJian").substring(0, Math.min(10, s(day, "ShiJian").length()));
                days.addProperty(date, Json.i(days, date) + Json.i(day, "ShiChang"));
            }
            return done("已记录");
        });
        st.api("JianZaoApi.JZSUserInfoV4.GetXueXiShiChang", c -> {
            JsonObject days = obj(st.reader(c), "study");
            int total = 0;
            for (String d : days.keySet()) {
                total += Json.i(days, d);
            }
            return ok("Data", o("JinRiShiChang", Json.i(days, Store.today()), "LeiJiShiChang", total,
                    "XueXiTianShu", days.size()));
        });
        st.api("JianZaoApi.JZSTiKuV4.GetXueXiBaoGaoUrl", c -> {
            JsonObject u = st.user(c);
            return ok("Data", o("Url", "/page/report/" + s(u, "UserGroupId") + "?ExamID=" + c.s("ExamID")));
        });
        st.api("Android.Auth.PlayOnline", c -> {
            JsonObject u = st.user(c);
            obj(u, "playPosition").addProperty(c.s("LessonId"), c.i("CurrPosition"));
            return done("");
        });
        st.api("JianZaoApi.JZSUserInfoV4.AddYiJianFanKui", c -> {
            JsonObject u = st.user(c);
            if (c.s("ContentYiJian").isEmpty()) {
                throw new Fail("1", "请输入反馈内容");
            }
            st.feedback.add(o("UserGroupId", s(u, "UserGroupId"), "ContentYiJian", c.s("ContentYiJian"),
                    "SourceId", c.s("SourceId"), "CreateTime", Store.now()));
            return doneShown("提交成功");
        });

        // ---- addresses
        st.api("JianZaoApi.JZSUserInfoV4.GetAddressList", c -> ok("Data", Json.list(st.reader(c), "addresses")));
        st.api("JianZaoApi.JZSUserInfoV4.AddEditAddress", c -> {
            JsonObject u = st.user(c);
            List<JsonObject> list = Json.list(u, "addresses");
            JsonObject a = c.i("TableId") > 0 ? Store.find(list, "TableId", c.i("TableId"), "地址") : null;
            if (a == null) {
                a = o("TableId", st.nextId("address", 1000));
                u.getAsJsonArray("addresses").add(a);
            }
            for (String k : new String[]{"XingMing", "Mobile", "Address", "Province", "City"}) {
                a.addProperty(k, c.s(k));
            }
            boolean isDefault = isTrue(c.s("IsDefault")) || list.isEmpty();
            setDefault(u, a, isDefault);
            return done("保存成功");
        });
        st.api("JianZaoApi.JZSUserInfoV4.DeleteAddress", c -> {
            JsonObject u = st.user(c);
            JsonObject a = Store.find(Json.list(u, "addresses"), "TableId", c.i("TableId"), "地址");
            u.getAsJsonArray("addresses").remove(a);
            return done("删除成功");
        });
        st.api("JianZaoApi.JZSUserInfoV4.SetDefaultAddress", c -> {
            JsonObject u = st.user(c);
            JsonObject a = Store.find(Json.list(u, "addresses"), "TableId", c.i("TableId"), "地址");
            setDefault(u, a, c.get("IsDefault") == null || isTrue(c.s("IsDefault")));
            return done("设置成功");
        });
        st.api("JianZaoApi.JZSUserInfoV4.GetCityData", c -> ok("Data", st.cities));

        // ---- messages: seed messages, read flags per user
        st.api("Android.WangXiaoV2.GetAppNoticeList", c -> {
            JsonObject u = st.reader(c);
            List<JsonObject> items = new ArrayList<>();
            for (JsonObject m : st.messages) {
                items.add(notice(st, u, m));
            }
            JsonObject page = Store.page(new JsonObject(), "NewsList", items, c.i("PageIndex"), c.i("PageSize"));
            return ok("ResultData", o("HaveNextPage", page.get("haveNextPage"), "PageIndex", page.get("PageIndex"),
                    "TotalPage", page.get("totalPages"), "NewsList", page.get("NewsList")));
        });
        st.api("Android.WangXiaoV2.GetInsertMessAge", c -> {
            JsonObject u = st.user(c);
            read(u, Store.find(st.messages, "TableId", c.i("TableId"), "消息"));
            return done("已读");
        });
        st.api("JianZaoApi.JZSUserInfoV4.IsChaKan", c -> {
            JsonObject u = st.user(c);
            JsonObject m = Store.find(st.messages, "TableId", c.i("XiaoXiId"), "消息");
            boolean before = isRead(u, m);
            read(u, m);
            return ok("Data", o("IsChaKan", before ? 1 : 0));
        });
        st.api("Android.WangXiaoV2.MessAgeCount", c -> {
            JsonObject u = st.reader(c);
            int n = 0;
            for (JsonObject m : st.messages) {
                n += isRead(u, m) ? 0 : 1;
            }
            return ok("ResultData", n);
        });
        st.api("JianZaoApi.JZSProductV4.MessAgeCount", c -> {
            JsonObject u = st.reader(c);
            List<JsonObject> counts = new ArrayList<>();
            for (JsonObject m : st.messages) {
                JsonObject row = Store.byId(counts, "XiaoXiTypeId", Json.i(m, "XiaoXiTypeId"));
                if (row == null) {
                    row = o("XiaoXiTypeId", Json.i(m, "XiaoXiTypeId"), "MessageNum", 0);
                    counts.add(row);
                }
                row.addProperty("MessageNum", Json.i(row, "MessageNum") + (isRead(u, m) ? 0 : 1));
            }
            return ok("ResultData", counts);
        });
        st.api("JianZaoApi.JZSUserInfoV4.GetXiaoXiList", c -> {
            JsonObject u = st.reader(c);
            List<JsonObject> groups = new ArrayList<>();
            for (JsonObject m : st.messages) {
                JsonObject g = Store.byId(groups, "FenLei", Json.i(m, "XiaoXiTypeId"));
                if (g == null) {
                    g = o("FenLei", Json.i(m, "XiaoXiTypeId"), "BiaoTi", s(m, "TypeName"), "ZiXunList", new JsonArray());
                    groups.add(g);
                }
                g.getAsJsonArray("ZiXunList").add(o("RelationId", Json.i(m, "TableId"), "BiaoTi", s(m, "Title"),
                        "NeiRong", s(m, "Subtitle"), "CreateTime", s(m, "CreateTime"), "IsDu", isRead(u, m) ? 1 : 0,
                        "IsYiDu", isRead(u, m) ? "1" : "0", "FenLei", Json.i(m, "XiaoXiTypeId"),
                        "XiangQingLianJie", "/page/message/" + s(m, "TableId"), "Subtitle", s(m, "Subtitle")));
            }
            return ok("Data", groups);
        });
        st.api("JianZaoApi.JZSUserInfoV4.GetWeiXinImg", c -> {
            st.userOrNull(c);
            return ok("Data", o("WeiXinImg", "/img/planner-" + c.s("LaiYuan") + ".png", "LaiYuan", c.s("LaiYuan")));
        });

        // ---- sign-in and invites: gold, daily sign-in, invite codes (method strings of sign/SignInviteApi)
        st.api("JianZaoApi.JZSUserInfoV4.GetSignMainInfo", c -> {
            JsonObject u = st.user(c);
            JsonObject page = Store.page(new JsonObject(), "AwardList", Json.list(u, "awards"), c.i("PageIndex"), c.i("PageSize"));
            page.addProperty("Gold", Json.i(u, "Gold"));
            page.addProperty("IsSignIn", signedToday(u) ? 1 : 0);
            page.addProperty("InviteCode", inviteCode(u));
            return ok("ResultData", page);
        });
        st.api("JianZaoApi.JZSUserInfoV4.UseInviteCode", c -> {
            JsonObject u = st.user(c);
            JsonObject inviter = null;
            for (JsonObject other : st.users) {
                inviter = inviteCode(other).equalsIgnoreCase(c.s("InviteCode").trim()) ? other : inviter;
            }
            if (inviter == null) {
                throw new Fail("1", "邀请码不存在");
            } else if (inviter == u) {
                throw new Fail("1", "不能填写自己的邀请码");
            } else if (!s(u, "InvitedBy").isEmpty()) {
                throw new Fail("1", "已填写过邀请码");
            }
            u.addProperty("InvitedBy", s(inviter, "UserGroupId"));
            award(u, "填写邀请码", 50);
            award(inviter, "邀请好友", 50);
            return done("邀请码使用成功");
        });
        st.api("JianZaoApi.JZSUserInfoV4.GetAwardDetail", c -> ok("ResultData", Json.list(st.user(c), "awards")));
        st.api("JianZaoApi.JZSUserInfoV4.GetSignDetail", c -> {
            JsonObject u = st.user(c);
            return ok("ResultData", o("SignDays", Json.j(signDays(u)), "IsSignIn", signedToday(u) ? 1 : 0));
        });
        st.api("JianZaoApi.JZSUserInfoV4.GetGoldNum", c -> ok("ResultData", Json.i(st.user(c), "Gold")));
        st.api("JianZaoApi.JZSUserInfoV4.GetInviteDetail", c -> {
            JsonObject u = st.user(c);
            List<JsonObject> friends = new ArrayList<>();
            for (JsonObject other : st.users) {
                if (s(other, "InvitedBy").equals(s(u, "UserGroupId"))) {
                    friends.add(o("NickName", s(other, "NickName"), "HeadImageUrl", s(other, "HeadImageUrl")));
                }
            }
            return ok("ResultData", o("InviteCode", inviteCode(u), "InviteCount", friends.size(), "FriendList", friends));
        });
        st.api("JianZaoApi.JZSUserInfoV4.GetInviteCode", c -> ok("ResultData", inviteCode(st.user(c))));
        st.api("JianZaoApi.JZSUserInfoV4.UseSignIn", c -> {
            JsonObject u = st.user(c);
            if (signedToday(u)) {
                throw new Fail("1", "今日已签到");
            }
            List<String> days = signDays(u);
            days.add(Store.today());
            u.add("SignDays", Json.j(days));
            award(u, "签到", 5);
            return done("签到成功");
        });
        st.api("JianZaoApi.JZSUserInfoV4.IsSignIn", c -> ok("ResultData", signedToday(st.user(c)) ? 1 : 0));
        st.api("JianZaoApi.JZSUserInfoV4.LoginOut", c -> {
            st.user(c).addProperty("AuthKey", "");
            return done("已退出登录");
        });
    }

    // ---- helpers

    private static String inviteCode(JsonObject u) {
        return "YQ" + s(u, "UserGroupId");
    }

    private static List<String> signDays(JsonObject u) {
        List<String> days = new ArrayList<>();
        if (u.has("SignDays")) {
            for (com.google.gson.JsonElement d : u.getAsJsonArray("SignDays")) {
                days.add(d.getAsString());
            }
        }
        return days;
    }

    private static boolean signedToday(JsonObject u) {
        return signDays(u).contains(Store.today());
    }

    /** Adds gold to a user and a row to the user's award list. */
    private static void award(JsonObject u, String typeName, int gold) {
        u.addProperty("Gold", Json.i(u, "Gold") + gold);
        Json.list(u, "awards");
        u.getAsJsonArray("awards").add(o("TypeName", typeName, "Gold", gold, "Time", Store.now()));
    }

    private static String password(String p) {
        if (p.length() < 6) {
            throw new Fail("1", "密码至少6位");
        }
        return p;
    }

    private static JsonObject known(Store st, String mobile) {
        JsonObject u = st.userByMobile(mobile);
        if (u == null) {
            throw new Fail("1", "该手机号未注册");
        }
        return u;
    }

    /** The ZYMineInformation.ResultData of a user. */
    private static JsonObject mine(Store st, JsonObject u) {
        int favourites = Json.list(u, "favorites").size();
        return o("UserName", s(u, "UserName"), "NickName", s(u, "NickName"), "HeadImageUrl", s(u, "HeadImageUrl"),
                "Mobile", s(u, "Mobile"), "Sex", s(u, "Sex"), "CommonName", s(u, "NickName"), "QianMing", s(u, "QianMing"),
                "IsQianDao", 0, "QuestionShouCangCount", String.valueOf(favourites), "QuestionHuoZanCount", "0");
    }

    /** Keeps an uploaded image (part UImg or UserImage) and points the user's avatar at it. */
    private static String avatar(Store st, JsonObject u, LocalServer.Call c, String part) {
        String path = st.keepImage(c, part, u);
        u.addProperty("HeadImageUrl", path);
        return path;
    }

    static JsonObject obj(JsonObject o, String key) {
        if (!o.has(key) || !o.get(key).isJsonObject()) {
            o.add(key, new JsonObject());
        }
        return o.getAsJsonObject(key);
    }

    private static boolean isTrue(String v) {
        return v.equals("1") || v.equalsIgnoreCase("true");
    }

    private static void setDefault(JsonObject u, JsonObject a, boolean isDefault) {
        for (JsonObject other : Json.list(u, "addresses")) {
            if (isDefault || other == a) {
                other.addProperty("IsDefault", other == a && isDefault ? "True" : "False");
            }
        }
    }

    private static boolean isRead(JsonObject u, JsonObject m) {
        return Json.b(obj(u, "read"), s(m, "TableId"));
    }

    private static void read(JsonObject u, JsonObject m) {
        obj(u, "read").addProperty(s(m, "TableId"), true);
    }

    /** A MessageNewListBean.NewsListBean: Status 4 once read; a contest notice carries its paper. */
    private static JsonObject notice(Store st, JsonObject u, JsonObject m) {
        JsonObject n = o("TableId", Json.i(m, "TableId"), "Title", s(m, "Title"), "Subtitle", s(m, "Subtitle"),
                "Time", s(m, "CreateTime"), "CreateTime", TikuApi.slashTime(Store.now()), "EndTime", "",
                "StratTime", "", "KaoShiShiJianXianZhi", "0", "PaperId", 0, "QId", 0, "IsBenRen", 0,
                "QUserName", "", "QUserImgUrl", "", "Status", isRead(u, m) ? 4 : 1,
                "Content", "/page/message/" + s(m, "TableId"), "ContentFenXiang", "/page/message/" + s(m, "TableId"),
                "WeekPortH5Url", "");
        JsonObject contest = Store.byId(st.contests, "PaperId", s(m, "PaperId"));
        if (contest != null) {
            n.addProperty("PaperId", Json.i(contest, "PaperId"));
            n.addProperty("StratTime", s(contest, "StartTime"));
            n.addProperty("EndTime", TikuApi.slashTime(s(contest, "EndTime")));
        }
        return n;
    }
}
