/*
 * Part of the local test server (see LocalServer): courses and packages, lessons and free trials,
 * live classes and bookings, orders (they stay unpaid: only LocalServer.payOrder pays one), coupons,
 * refunds, payment parameters, and the news side: articles, saved articles, reading history, ads.
 */
package com.zalronix.kuaiji.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import static com.zalronix.kuaiji.server.Json.d;
import static com.zalronix.kuaiji.server.Json.i;
import static com.zalronix.kuaiji.server.Json.o;
import static com.zalronix.kuaiji.server.Json.s;
import static com.zalronix.kuaiji.server.Store.Fail;
import static com.zalronix.kuaiji.server.Store.done;
import static com.zalronix.kuaiji.server.Store.ok;
import static com.zalronix.kuaiji.server.Store.shown;

final class CourseApi {

    private final Store st;

    private CourseApi(Store st) {
        this.st = st;
        long now = System.currentTimeMillis();
        for (JsonObject live : st.lives) { // live times are relative to the server's start
            long start = now + (long) (d(live, "StartOffsetHours") * 3600000L);
            live.addProperty("StartTime", Store.format(new Date(start)));
            live.addProperty("EndTime", Store.format(new Date(start + i(live, "DurationMinutes") * 60000L)));
        }
        for (JsonObject u : st.users) { // seeded ownership: days left from now
            for (JsonObject own : Json.list(u, "packages")) {
                own.addProperty("Until", Store.format(new Date(now + i(own, "DaysLeft") * 86400000L)));
            }
        }
    }

    static void register(Store st) {
        new CourseApi(st).routes();
    }

    private void routes() {
        // ---- packages
        st.api("JianZaoApi.JZSCourseV4.JZClass", c -> {
            JsonObject u = st.userOrNull(c);
            return ok("Data", o("TaoCan", packageRows(u, packagesOf(c.i("ExamID")))));
        });
        st.api("JianZaoApi.JZSCourseV4.JZKeChengAll", c -> {
            JsonObject u = st.userOrNull(c);
            return Store.page(ok(), "Data", packageRows(u, packagesOf(c.i("ExamID"))), c.i("PackageIndex"), c.i("PackageSite"));
        });
        st.api("JianZaoApi.JZSCourseV4.ShiTingKeShouYe", c -> {
            JsonObject u = st.userOrNull(c);
            return ok("Data", o("API_KeChengAllList", packageRows(u, packagesOf(c.i("ExamID")))));
        });
        st.api("JianZaoApi.JZSCourseV4.KeChengShouYeList", c -> {
            JsonObject u = st.reader(c);
            List<JsonObject> mine = new ArrayList<>();
            for (JsonObject p : packagesOf(c.i("ExamID"))) {
                if (owned(u, p) != null) {
                    mine.add(p);
                }
            }
            JsonObject r = ok();
            Store.page(r, "list", packageRows(u, mine), c.i("PackageIndex"), c.i("PackageSite"));
            r.add("Data", o("API_KeChengAllList", r.remove("list")));
            return r;
        });
        st.api("JianZaoApi.JZSCourseV4.FuFeiKeChengXiangQin", c -> {
            JsonObject u = st.userOrNull(c);
            JsonObject p = pkg(c.i("PackageId"));
            return ok("Data", o("PackageId", i(p, "PackageId"), "PackageName", s(p, "PackageName"), "PackagePrice", s(p, "Price"),
                    "YiGouMai", u != null && valid(owned(u, p)) ? 1 : 0, "BuyCount", buyers(p), "Startime", s(p, "Startime"),
                    "EndTime", s(p, "EndTime"), "CourseHour", s(p, "CourseHour"), "FangXiang", s(p, "PackageName"),
                    "ImageUrl", s(p, "ImageUrl")));
        });
        st.api("JianZaoApi.JZSCourseV4.InsertLingYuanTaoCan", c -> {
            JsonObject u = st.user(c);
            JsonObject p = pkg(c.i("PackageId"));
            if (d(p, "Price") > 0) {
                throw new Fail("1", "该课程需购买后学习");
            }
            if (owned(u, p) == null) {
                st.grant(u, i(p, "PackageId"));
            }
            return done("报名成功");
        });
        st.api("JianZaoApi.JZSCourseV4.GetGuoQiShiJian", c -> {
            JsonObject u = st.reader(c);
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject own : Json.list(u, "packages")) {
                JsonObject p = pkg(i(own, "PackageId"));
                out.add(o("PackageId", i(p, "PackageId"), "PackageName", s(p, "PackageName"), "GuoQiShiJian", s(own, "Until"),
                        "IsGuoQi", valid(own) ? "0" : "1"));
            }
            return ok("Data", out);
        });
        st.api("JianZaoApi.JZSCourseV4.GetJingPinBan", c -> {
            String host = st.baseUrl.replaceFirst("^https?://", "").replaceAll("/$", "");
            JsonObject r = ok();
            for (String k : new String[]{"SiteBoFangValue", "SiteDownValue"}) {
                r.addProperty(k, host);
            }
            for (String k : new String[]{"SiteBoFangProtocol", "SiteDownProtocol"}) {
                r.addProperty(k, "http");
            }
            r.addProperty("SiteBoFangPCDN", "0");
            r.addProperty("SiteDownPCDN", "0");
            r.addProperty("CloseDown", "0");
            return r;
        });

        // ---- my courses and lessons (owning the package is checked)
        st.api("JianZaoApi.JZSCourseV4.MyKeChengLuBo", c -> {
            JsonObject u = st.user(c);
            return ok("Data", subjectsOf(u, c.i("PackageId") > 0 ? Collections.singletonList(mine(u, c.i("PackageId"))) : ownedOf(u, c.i("ExamID"))));
        });
        st.api("JianZaoApi.JianZaoKeChengV3.MyKeChengLuBo", c -> {
            JsonObject u = st.reader(c);
            return ok("Data", subjectsOf(u, ownedOf(u, c.i("ExamID"))));
        });
        st.api("JianZaoApi.JZSCourseV4.LuBoKeChengXiangQin", c -> {
            JsonObject u = st.user(c);
            // PackageID 0 (the player opened from all my recordings): every valid package of the exam
            List<JsonObject> ps = c.i("PackageID") > 0 ? Collections.singletonList(mine(u, c.i("PackageID"))) : ownedOf(u, c.i("ExamID"));
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject l : st.lessons) {
                if (Store.byId(ps, "PackageId", i(l, "PackageId")) != null && i(l, "SubjectId") == c.i("SubjectID")
                        && (c.i("ClassType") == 0 || i(l, "ClassTypeId") == c.i("ClassType"))) {
                    out.add(lessonRow(u, l));
                }
            }
            return ok("Data", out);
        });
        st.api("JianZaoApi.JZSCourseV4.ZhiBoKeChengXiangQin", c -> {
            JsonObject u = st.user(c);
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject live : st.lives) {
                if (i(live, "SubjectId") == c.i("SubjectID") && allowed(u, live)) {
                    out.add(liveRow(u, live));
                }
            }
            return ok("Data", out);
        });
        st.api("JianZaoApi.JZSCourseV4.MyKeChengZhiBo", c -> {
            JsonObject u = st.reader(c);
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject p : ownedOf(u, c.i("ExamID"))) {
                if (hasLives(p)) {
                    out.add(packageRow(u, p));
                }
            }
            return ok("Data", out);
        });
        st.api("JianZaoApi.JZSCourseV4.MyKeChengZhiBoHuiFang", c -> {
            JsonObject u = st.reader(c);
            List<JsonObject> withLives = new ArrayList<>();
            for (JsonObject p : ownedOf(u, c.i("ExamID"))) {
                if (hasLives(p)) {
                    withLives.add(p);
                }
            }
            return ok("Data", subjectsOf(u, withLives));
        });
        st.api("JianZaoApi.JZSUserInfoV4.LiveClassData", c -> {
            JsonObject u = st.reader(c);
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject live : st.lives) {
                if (allowed(u, live) && !TikuApi.parse(s(live, "EndTime")).before(new Date())) {
                    out.add(liveRow(u, live));
                }
            }
            return ok("Data", out);
        });

        // ---- trials
        st.api("JianZaoApi.JZSCourseV4.ShiTingKe", c -> {
            st.userOrNull(c);
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject l : st.lessons) {
                if (Json.b(l, "Free") && (c.i("SubjectID") == 0 || i(l, "SubjectId") == c.i("SubjectID"))
                        && (c.i("ExamID") == 0 || i(l, "ExamId") == c.i("ExamID"))) {
                    out.add(o("LessonId", i(l, "LessonId"), "LessonName", s(l, "LessonName"), "LessonType", s(l, "LessonType"),
                            "MidPath", s(l, "MidPath"), "HighPath", s(l, "MidPath"), "TsTopUrl", s(l, "TsTopUrl"), "Recod", false,
                            "ViewsNumber", i(l, "ViewsNumber"), "ShiChang", s(l, "ShiChang")));
                }
            }
            return ok("Data", out);
        });
        st.api("JianZaoApi.JZSCourseV4.ShiTingCiShuAdd", c -> {
            JsonObject l = Store.find(st.lessons, "LessonId", c.i("LessonID"), "课程");
            if (!Json.b(l, "Free")) {
                throw new Fail("1", "该课程不可试听");
            }
            l.addProperty("ViewsNumber", i(l, "ViewsNumber") + 1);
            JsonObject r = done("");
            r.add("Data", o("API_KeChengAllList", new JsonArray(), "LessonId", i(l, "LessonId"), "ViewsNumber", i(l, "ViewsNumber")));
            return r;
        });
        st.api("KuaiJiApi.KeCheng.GetShouYeShiTingList", c -> {
            st.userOrNull(c);
            List<JsonObject> groups = new ArrayList<>();
            for (JsonObject sj : st.subjects) {
                if (i(sj, "ExamId") != c.i("ExamId") || c.i("SubjectId") > 0 && i(sj, "SubjectId") != c.i("SubjectId")) {
                    continue;
                }
                List<JsonObject> lessons = new ArrayList<>();
                for (JsonObject l : st.lessons) {
                    if (Json.b(l, "Free") && i(l, "SubjectId") == i(sj, "SubjectId")) {
                        lessons.add(o("LessonId", i(l, "LessonId"), "SubjectID", i(l, "SubjectId"), "ExamID", s(l, "ExamId"),
                                "LessonName", s(l, "LessonName"), "ViewsNumber", i(l, "ViewsNumber"), "ImageUrl", s(l, "ImageUrl"),
                                "MidPath", s(l, "MidPath"), "TsTopUrl", s(l, "TsTopUrl")));
                    }
                }
                if (!lessons.isEmpty()) {
                    groups.add(o("SubjectId", i(sj, "SubjectId"), "SubjectName", s(sj, "SubjectName"), "LessonList", lessons));
                }
            }
            return ok("ResultData", o("ShiTingList", groups));
        });

        // ---- live classes
        st.api("KuaiJiApi.KeCheng.GetUserZhiBo", c -> {
            JsonObject u = st.userOrNull(c);
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject live : st.lives) {
                boolean subject = c.i("SubjectId") == 0 || i(live, "SubjectId") == c.i("SubjectId") || i(live, "ExamId") == c.i("SubjectId");
                if (subject && (c.i("IsGongKai") != 1 || Json.b(live, "Public"))
                        && !TikuApi.parse(s(live, "EndTime")).before(new Date())) {
                    out.add(liveRow(u, live));
                }
            }
            return ok("ResultData", out);
        });
        st.api("Common.APP.LiveBaoMing", c -> {
            boolean cancel = book(st.user(c), c.i("LiveId"), c.s("TypeId"));
            return shown(ok(), cancel ? "取消成功" : "报名成功");
        });
        st.api("JianZaoApi.JZSCourseV4.InsertYuYue", c -> done(book(st.user(c), c.i("LiveClassId"), c.s("TypeId")) ? "取消成功" : "预约成功"));
        st.api("JianZaoApi.JZSCourseV4.InsertZhiBoGuanKan", c -> {
            JsonObject u = st.user(c);
            JsonObject live = Store.find(st.lives, "TableId", c.i("LiveClassId"), "直播");
            if (!allowed(u, live)) {
                throw new Fail("1", "请先购买课程");
            }
            AccountApi.obj(u, "liveWatched").addProperty(s(live, "TableId"), Store.now());
            return done("");
        });

        // ---- orders: created unpaid; payment parameters never pay
        st.api("Common.Users.IsUserInaertOrder", c -> {
            JsonObject u = st.user(c);
            JsonObject order = unpaid(u, c.i("PackageId"));
            if (order == null) {
                return Store.fail("0", "");
            }
            JsonObject r = done("您有未支付的订单");
            r.addProperty("OrderId", s(order, "OrderId"));
            return r;
        });
        st.api("JianZaoApi.JZSCourseV4.CreateOrderInfo", c -> {
            JsonObject u = st.user(c);
            JsonObject p = pkg(c.i("PackageId"));
            if (valid(owned(u, p))) {
                throw new Fail("1", "您已购买该课程");
            }
            if (d(p, "Price") <= 0) {
                throw new Fail("1", "免费课程请直接报名");
            }
            JsonObject coupon = null;
            if (c.i("YouHuiQuanId") > 0) {
                coupon = Store.find(Json.list(u, "coupons"), "YouHuiJuanId", c.i("YouHuiQuanId"), "优惠券");
                if (!couponState(coupon).equals("WeiShiYong") || d(p, "Price") < d(coupon, "ManKeYong")) {
                    throw new Fail("1", "优惠券不可用");
                }
            }
            JsonObject order = unpaid(u, i(p, "PackageId"));
            if (order == null) {
                order = o("OrderId", "KJ" + new java.text.SimpleDateFormat("yyyyMMdd").format(new Date()) + st.nextId("order", 100001),
                        "UserGroupId", s(u, "UserGroupId"), "PackageId", i(p, "PackageId"), "State", "0", "CreateDate", Store.now());
                st.orders.add(order);
            }
            double cut = coupon == null ? 0 : d(coupon, "Jian");
            order.addProperty("PackageName", s(p, "PackageName"));
            order.addProperty("OriginalCash", s(p, "Price"));
            order.addProperty("YouHuiJuanId", coupon == null ? 0 : i(coupon, "YouHuiJuanId"));
            order.addProperty("YouHuiJinE", TikuApi.num(cut));
            order.addProperty("Cash", money(Math.max(0, d(p, "Price") - cut)));
            order.addProperty("PayType", c.s("Gold"));
            JsonObject r = done("订单已创建");
            r.addProperty("OrderId", s(order, "OrderId"));
            r.add("Data", o("OrderId", s(order, "OrderId"), "Cash", s(order, "Cash")));
            return r;
        });
        st.api("Common.APP.AdOrderTrack", c -> {
            JsonObject order = mineOrder(st.user(c), c.s("OrderId"));
            order.addProperty("AdTableId", c.s("TableId"));
            return done("");
        });
        st.api("JianZaoApi.JZSUserInfoV4.GetOrderState", c -> {
            JsonObject order = mineOrder(st.user(c), c.s("OrderId"));
            boolean paid = s(order, "State").equals("1");
            JsonObject r = paid ? done("支付成功") : Store.fail("1", "订单未支付");
            r.add("Data", o("OrderId", s(order, "OrderId"), "State", s(order, "State")));
            return r;
        });
        st.api("JianZaoApi.JZSUserInfoV4.GetAliPayKeyString", c -> {
            JsonObject order = payable(st.user(c), c.s("OrderId"));
            // The order string carries only the order number, amount and subject, with no app id
            // or signature, so it has less than the signed order string that Alipay's app payment
            // expects.
            return ok("Data", o("OrderString", "out_trade_no=" + s(order, "OrderId") + "&total_amount=" + s(order, "Cash")
                    + "&subject=" + s(order, "PackageName")));
        });
        st.api("JianZaoApi.JZSCourseV4.GetWeiXinParam", c -> ok("Data", wxParams(payable(st.user(c), c.s("OrderId")))));
        st.api("Common.AppPay.GetWeiXinPay", c -> ok("ResultData", wxParams(payable(st.user(c), c.s("OrderId")))));
        st.api("Order.OrderInfo.GetAppPay", c -> {
            JsonObject order = payable(st.user(c), c.s("paymentTradeRecordId"));
            JsonObject params = wxParams(order);
            params.addProperty("aggregatePay", c.i("aggregatePay"));
            return ok("ResultData", params);
        });
        st.api("Order.OrderInfo.GetOrderList", c -> {
            JsonObject u = st.reader(c);
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject order : st.orders) {
                if (s(order, "UserGroupId").equals(s(u, "UserGroupId")) && (c.s("state").isEmpty() || c.s("state").equals("0") // "0": all
                        || c.s("state").equals(s(order, "State")))) {
                    JsonObject p = pkg(i(order, "PackageId"));
                    JsonObject own = owned(u, p);
                    out.add(o("OrderId", s(order, "OrderId"), "State", s(order, "State"), "CreateDate", s(order, "CreateDate"),
                            "Cash", s(order, "Cash"), "SubOrderList", Collections.singletonList(o("ResourceName", s(p, "PackageName"),
                                    "OrderRelationId", s(order, "OrderId"), "LongServiceLimitDate", own == null ? "" : s(own, "Until"),
                                    "CourseTypeName", s(p, "PackageTypeName"), "OrderType", order.has("Refund") ? "2" : "1",
                                    "Process", order.has("Refund") ? "1" : ""))));
                }
            }
            Collections.reverse(out);
            return ok("ResultData", out);
        });
        st.api("JianZaoApi.JZSUserInfoV4.GetOrderXiangQIng", c -> {
            JsonObject u = st.user(c);
            JsonObject order = mineOrder(u, c.s("OrderId"));
            JsonObject p = pkg(i(order, "PackageId"));
            JsonObject own = owned(u, p);
            JsonObject coupon = Store.byId(Json.list(u, "coupons"), "YouHuiJuanId", i(order, "YouHuiJuanId"));
            boolean paid = s(order, "State").equals("1");
            return ok("Data", Collections.singletonList(o("OrderId", s(order, "OrderId"), "State", paid ? "True" : "False",
                    "CreateDate", s(order, "CreateDate"), "Cash", s(order, "Cash"), "PackageName", s(p, "PackageName"),
                    "ShengTime", own == null ? "" : s(own, "Until"), "OriginalCash", s(order, "OriginalCash"),
                    "ShiJiJinEShu", s(order, "Cash"), "YouHuiJinE", s(order, "YouHuiJinE"), "Gold", s(order, "PayType"),
                    "PayCash", s(order, "Cash"), "FinanceConfirmDate", paid ? s(order, "PayDate") : "",
                    "PaymentTypeId", s(order, "PayType"), "TargetList", Collections.singletonList(o("TargetName", s(p, "PackageName"),
                            "Price", s(p, "Price"))), "ListAddr", Json.list(u, "addresses"),
                    "youhuijuan", coupon == null ? new JsonArray() : Collections.singletonList(coupon))));
        });
        st.api("Order.OrderInfo.GetRefundSingle", c -> {
            JsonObject order = mineOrder(st.user(c), c.s("orderId"));
            return ok("ResultData", order.has("Refund") ? order.get("Refund") : o("orderId", s(order, "OrderId"), "state", "0"));
        });
        st.api("Order.OrderInfo.GetRefundSingleOrderIdsUsingPOST", c -> {
            JsonObject u = st.reader(c);
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject order : st.orders) {
                if (s(order, "UserGroupId").equals(s(u, "UserGroupId")) && s(order, "State").equals("1")) {
                    out.add(o("orderId", s(order, "OrderId"), "packageName", s(order, "PackageName"), "cash", s(order, "Cash")));
                }
            }
            return ok("Data", out);
        });
        st.api("Order.OrderInfo.EditRefundSingle", c -> {
            JsonObject order = mineOrder(st.user(c), c.s("orderId"));
            if (!s(order, "State").equals("1")) {
                throw new Fail("1", "未支付的订单不能退款");
            }
            JsonObject refund = o("orderId", s(order, "OrderId"), "tableId", st.nextId("refund", 1), "state", "1",
                    "bankName", c.s("bankName"), "bankBranch", c.s("bankBranch"), "bankProvince", c.s("bankProvince"),
                    "cnapsCode", c.s("cnapsCode"), "refundAccount", c.s("refundAccount"), "amount", s(order, "Cash"));
            order.add("Refund", refund);
            return done("提交成功");
        });
        st.api("Order.OrderInfo.SureRefundSingle", c -> {
            JsonObject order = mineOrder(st.user(c), c.s("orderId"));
            if (!order.has("Refund") || i(order.getAsJsonObject("Refund"), "tableId") != c.i("tableId")) {
                throw new Fail("1", "退款单不存在");
            }
            order.getAsJsonObject("Refund").addProperty("state", "2");
            return done("已确认");
        });
        st.api("JianZaoApi.JZSCourseV4.YouHuiJuanList", c -> {
            JsonObject u = st.reader(c);
            JsonObject data = o("WeiShiYong", new JsonArray(), "YiShiYong", new JsonArray(), "YiGuoQi", new JsonArray());
            for (JsonObject cp : Json.list(u, "coupons")) {
                data.getAsJsonArray(couponState(cp)).add(Json.pick(cp, "YouHuiJuanId", "Jian", "ManKeYong", "YouXiaoQi"));
            }
            return ok("Data", data);
        });

        news();
    }

    // ---- news, saved articles, ads

    private void news() {
        st.api("JianZaoApi.JZSProductV4.GetZiXunData", c -> Store.page(ok(), "Data", articles(c.s("WeiZhi")), c.i("PageIndex"), c.i("PageSize")));
        st.api("JianZaoApi.JZSProductV4.ReMenTuiJian", c -> {
            List<JsonObject> hot = articles(c.s("WeiZhi"));
            hot.sort((a, b) -> i(b, "ViewCount") - i(a, "ViewCount"));
            if (c.get("PageIndex") == null) { // the hot list of the consultation page
                return ok("Data", hot.subList(0, Math.min(5, hot.size())));
            }
            JsonObject page = Store.page(new JsonObject(), "Date", hot, c.i("PageIndex"), c.i("PageSize"));
            return ok("Data", o("HaveNextPage", page.get("haveNextPage"), "Date", page.get("Date")));
        });
        st.api("JianZaoApi.JZSProductV4.ZiXunDetails", c -> {
            JsonObject a = Store.find(st.articles, "TableId", c.i("TableId"), "资讯");
            a.addProperty("ViewCount", i(a, "ViewCount") + 1);
            JsonObject u = Store.byId(st.users, "UserGroupId", c.s("UserGroupId"));
            if (u != null) {
                JsonArray seen = AccountApi.obj(u, "history").has("ids") ? AccountApi.obj(u, "history").getAsJsonArray("ids") : new JsonArray();
                seen.remove(a.get("TableId"));
                seen.add(a.get("TableId"));
                AccountApi.obj(u, "history").add("ids", seen);
            }
            JsonObject row = article(a);
            row.addProperty("IsShouCang", u != null && saved(u, i(a, "TableId")) != null ? 1 : 0);
            row.addProperty("NeiRong", s(a, "NeiRong"));
            return ok("Data", row);
        });
        st.api("JianZaoApi.JZSProductV4.AddShouCang", c -> {
            JsonObject u = st.user(c);
            Store.find(st.articles, "TableId", c.i("RelationId"), "资讯");
            JsonObject f = saved(u, c.i("RelationId"));
            if (f != null) {
                u.getAsJsonArray("savedArticles").remove(f);
                return done("已取消收藏");
            }
            Json.list(u, "savedArticles");
            u.getAsJsonArray("savedArticles").add(o("RelationId", c.i("RelationId"), "FenLei", c.s("FenLei"),
                    "TableType", c.s("TableType"), "Time", Store.now()));
            return done("收藏成功");
        });
        st.api("JianZaoApi.JZSUserInfoV4.ZiXunShouCang", c -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject f : Json.list(st.reader(c), "savedArticles")) {
                JsonObject a = Store.byId(st.articles, "TableId", i(f, "RelationId"));
                if (a != null) {
                    out.add(article(a));
                }
            }
            return ok("Data", out);
        });
        st.api("JianZaoApi.JZSUserInfoV4.GetZiXunRecordList", c -> {
            JsonObject history = AccountApi.obj(st.reader(c), "history");
            List<JsonObject> out = new ArrayList<>();
            for (JsonElement id : history.has("ids") ? history.getAsJsonArray("ids") : new JsonArray()) {
                JsonObject a = Store.byId(st.articles, "TableId", id.getAsInt());
                if (a != null) {
                    out.add(0, article(a));
                }
            }
            return ok("Data", out);
        });
        st.api("JianZaoApi.JZSUserInfoV4.GetZiXunLunBo", c -> ok("Data", ads(c.s("WeiZhi"))));
        st.api("Common.APP.GetZiXunLunBo", c -> ok("Data", ads(c.s("WeiZhi"))));
        st.api("JianZaoApi.JZSTiKuV4.GetDefaultGuangGao", c -> ok("Data", ads("home")));
        st.api("Common.APP.GetYaoXian", c -> ok("Data", ads("invite")));
        st.api("Common.App.GetPackageAlertGuangGao", c -> ok("Data", ads("package")));
        st.api("Common.APP.AdClick", c -> {
            JsonObject ad = Store.find(st.ads, "TableId", c.i("TableId"), "广告");
            ad.addProperty("Clicks", i(ad, "Clicks") + 1);
            return done("");
        });
    }

    // ---- helpers

    private JsonObject pkg(int id) {
        return Store.find(st.packages, "PackageId", id, "课程");
    }

    /** The packages of an exam (any exam when the id names none). */
    private List<JsonObject> packagesOf(int examId) {
        boolean known = Store.byId(Json.list(st.seed, "exams"), "ExamId", examId) != null;
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : st.packages) {
            if (!known || i(p, "ExamId") == examId) {
                out.add(p);
            }
        }
        return out;
    }

    private static JsonObject owned(JsonObject u, JsonObject p) {
        return u == null ? null : Store.byId(Json.list(u, "packages"), "PackageId", i(p, "PackageId"));
    }

    private static boolean valid(JsonObject own) {
        return own != null && TikuApi.parse(s(own, "Until")).after(new Date());
    }

    /** A package the user owns, else a Fail (the purchase check). */
    private JsonObject mine(JsonObject u, int packageId) {
        JsonObject p = pkg(packageId);
        JsonObject own = owned(u, p);
        if (own == null) {
            throw new Fail("1", "请先购买该课程");
        }
        if (!valid(own)) {
            throw new Fail("1", "课程已过期");
        }
        return p;
    }

    private List<JsonObject> ownedOf(JsonObject u, int examId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : packagesOf(examId)) {
            if (valid(owned(u, p))) {
                out.add(p);
            }
        }
        return out;
    }

    private int buyers(JsonObject p) {
        int n = i(p, "BuyCount");
        for (JsonObject u : st.users) {
            n += owned(u, p) != null ? 1 : 0;
        }
        return n;
    }

    private boolean hasLives(JsonObject p) {
        return Store.byId(st.lives, "PackageId", i(p, "PackageId")) != null;
    }

    private List<JsonObject> packageRows(JsonObject u, List<JsonObject> ps) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : ps) {
            out.add(packageRow(u, p));
        }
        return out;
    }

    /** APIKeChengAllListBean of a package; LiveState "0" once the user's access has expired. */
    private JsonObject packageRow(JsonObject u, JsonObject p) {
        JsonObject own = owned(u, p);
        return o("PackageId", i(p, "PackageId"), "PackageName", s(p, "PackageName"), "PackageTypeName", s(p, "PackageTypeName"),
                "SubjectName", s(p, "SubjectName"), "LiveState", own != null && !valid(own) ? "0" : "1",
                "PackagePrice", s(p, "Price"), "ImageUrl", s(p, "ImageUrl"), "BuyCount", buyers(p), "CourseHour", s(p, "CourseHour"),
                "ExamId", i(p, "ExamId"), "YiGouMai", valid(own) ? 1 : 0, "GuoQiShiJian", own == null ? "" : s(own, "Until"));
    }

    /** ZYRecordingBean.Data: the subjects of the packages with their class types. */
    private List<JsonObject> subjectsOf(JsonObject u, List<JsonObject> ps) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : ps) {
            for (JsonElement id : p.has("SubjectIds") ? p.getAsJsonArray("SubjectIds") : new JsonArray()) {
                JsonObject sj = Store.byId(st.subjects, "SubjectId", id.getAsInt());
                List<JsonObject> types = new ArrayList<>();
                for (JsonObject t : Json.list(p, "ClassTypes")) {
                    types.add(Json.pick(t, "ClassTypeId", "ClassTypeName"));
                }
                out.add(o("SubjectID", id.getAsInt(), "SubjectName", sj == null ? "" : s(sj, "SubjectName"),
                        "PackageId", i(p, "PackageId"), "MyKeChengList1", types));
            }
        }
        return out;
    }

    private JsonObject lessonRow(JsonObject u, JsonObject l) {
        JsonObject position = AccountApi.obj(u, "playPosition");
        return o("LessonId", i(l, "LessonId"), "LessonName", s(l, "LessonName"), "LessonType", s(l, "LessonType"),
                "MidPath", s(l, "MidPath"), "HighPath", s(l, "MidPath"), "TsTopUrl", s(l, "TsTopUrl"), "ShiChang", s(l, "ShiChang"),
                "PlayPosition", i(position, s(l, "LessonId")), "IsAllow", 1, "SubjectId", i(l, "SubjectId"),
                "ClassType", i(l, "ClassTypeId"), "ImageUrl", s(l, "ImageUrl"));
    }

    /** Free lives are open to all; the others to the owners of their package. */
    private boolean allowed(JsonObject u, JsonObject live) {
        if (Json.b(live, "Public")) {
            return true;
        }
        JsonObject p = Store.byId(st.packages, "PackageId", i(live, "PackageId"));
        return u != null && p != null && valid(owned(u, p));
    }

    /** A LiveListBean; YuYueState "1" not booked, "2" booked. */
    private JsonObject liveRow(JsonObject u, JsonObject live) {
        boolean booked = u != null && AccountApi.obj(u, "liveBookings").has(s(live, "TableId"));
        int count = 0;
        for (JsonObject other : st.users) {
            count += AccountApi.obj(other, "liveBookings").has(s(live, "TableId")) ? 1 : 0;
        }
        boolean ended = TikuApi.parse(s(live, "EndTime")).before(new Date());
        return o("TableId", s(live, "TableId"), "ClassId", i(live, "TableId"), "LiveClassName", s(live, "LiveClassName"),
                "LessonName", s(live, "LiveClassName"), "LessonId", i(live, "TableId"), "ExamId", i(live, "ExamId"),
                "ExamName", s(live, "ExamName"), "SubjectId", i(live, "SubjectId"), "StartTime", s(live, "StartTime"),
                "EndTime", s(live, "EndTime"), "LiveTime", s(live, "StartTime"), "UserName", s(live, "TeacherName"),
                "YuYueState", booked ? "2" : "1", "YuYueCount", String.valueOf(count), "IsAllow", allowed(u, live) ? 1 : 0,
                "LiveState", ended ? "2" : "1", "isRecord", ended, "ZhiBoUrl", "/page/live/" + s(live, "TableId"),
                "MidPath", s(live, "MidPath"), "TsTopUrl", s(live, "MidPath"), "HFUrl", ended ? s(live, "MidPath") : "",
                "LiveTypeName", Json.b(live, "Public") ? "公开课" : "直播课", "ClassTypeName", "直播",
                // the live host's room: "4" the CC host, any other type the second host (Domain, Num)
                "TypeLiveId", s(live, "TypeLiveId"), "Domain", st.baseUrl.replaceFirst("^https?://", "").replaceAll("/$", ""),
                "Num", s(live, "TableId"), "ServiceType", "webcast", "Code", "");
    }

    /** Books (TypeId "0") or cancels ("1") a live class; true when cancelled. */
    private boolean book(JsonObject u, int liveId, String typeId) {
        JsonObject live = Store.find(st.lives, "TableId", liveId, "直播");
        if (!TikuApi.parse(s(live, "StartTime")).after(new Date())) {
            throw new Fail("1", "直播已开始");
        }
        JsonObject bookings = AccountApi.obj(u, "liveBookings");
        if (typeId.equals("1")) {
            bookings.remove(s(live, "TableId"));
            return true;
        }
        bookings.addProperty(s(live, "TableId"), Store.now());
        return false;
    }

    private JsonObject unpaid(JsonObject u, int packageId) {
        for (JsonObject order : st.orders) {
            if (s(order, "UserGroupId").equals(s(u, "UserGroupId")) && i(order, "PackageId") == packageId
                    && s(order, "State").equals("0")) {
                return order;
            }
        }
        return null;
    }

    private JsonObject mineOrder(JsonObject u, String orderId) {
        JsonObject order = Store.byId(st.orders, "OrderId", orderId);
        if (order == null || !s(order, "UserGroupId").equals(s(u, "UserGroupId"))) {
            throw new Fail("1004", "订单不存在");
        }
        return order;
    }

    private JsonObject payable(JsonObject u, String orderId) {
        JsonObject order = mineOrder(u, orderId);
        if (!s(order, "State").equals("0")) {
            throw new Fail("1", "订单已支付");
        }
        return order;
    }

    /** The parameters a WeChat pay call would take (the pay stand-in leaves the order unpaid). */
    private static JsonObject wxParams(JsonObject order) {
        String nonce = Integer.toHexString(s(order, "OrderId").hashCode());
        // The appid, partnerid and prepayid are fixed or built from the order id, and sign is just
        // the nonce (the hex hash of the order id), not a signature computed over the parameters
        // with a merchant key as WeChat Pay requires for an app payment.
        return o("appid", "wx-local", "partnerid", "local", "prepayid", "prepay-" + s(order, "OrderId"), "noncestr", nonce,
                "timestamp", String.valueOf(System.currentTimeMillis() / 1000), "package", "Sign=WXPay",
                "sign", nonce, "OrderId", s(order, "OrderId"), "Cash", s(order, "Cash"));
    }

    /** "WeiShiYong", "YiShiYong" or "YiGuoQi". */
    private static String couponState(JsonObject cp) {
        if (s(cp, "State").equals("1")) {
            return "YiShiYong";
        }
        return TikuApi.parse(s(cp, "YouXiaoQi")).before(new Date()) ? "YiGuoQi" : "WeiShiYong";
    }

    private static String money(double v) {
        return String.format("%.2f", v);
    }

    private List<JsonObject> articles(String weiZhi) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject a : st.articles) {
            if (weiZhi.isEmpty() || weiZhi.equals("0") || s(a, "WeiZhi").equals(weiZhi)) {
                out.add(article(a));
            }
        }
        return out;
    }

    private static JsonObject article(JsonObject a) {
        String link = "/page/article/" + s(a, "TableId");
        return o("TableId", i(a, "TableId"), "RelationId", i(a, "TableId"), "BiaoTi", s(a, "BiaoTi"),
                "FengMianTu", s(a, "FengMianTu"), "CreateTime", s(a, "CreateTime"), "ViewCount", i(a, "ViewCount"),
                "XiangQingLianJie", link, "ZhuanZaiLianJie", link, "FenLei", 1, "WeiZhi", s(a, "WeiZhi"),
                "Subtitle", s(a, "Subtitle"));
    }

    private JsonObject saved(JsonObject u, int articleId) {
        return Store.byId(Json.list(u, "savedArticles"), "RelationId", articleId);
    }

    private List<JsonObject> ads(String weiZhi) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject ad : st.ads) {
            if (s(ad, "WeiZhi").equals(weiZhi)) {
                out.add(Json.pick(ad, "TableId", "NewImage", "NewSrc", "NewTitle", "AdType", "HuoDongTypeId", "TargetId"));
            }
        }
        return out;
    }
}
