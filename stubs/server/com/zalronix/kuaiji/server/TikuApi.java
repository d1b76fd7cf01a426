/*
 * Part of the local test server (see LocalServer): the question bank. Subjects and chapters, papers
 * (seeded, or built from a chapter or a subject on request) and their questions, answers scored into
 * records and reports, the error book, favourites, drills and the mock contests with bookings and
 * ranks. Question types: 1 single, 2 multiple, 3 judgement, 4 indefinite choice (choices, answer in
 * letters), 5 fill-in (answer text), 7 subjective (scored by the user), 8 composite (sub-questions).
 */
package com.zalronix.kuaiji.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static com.zalronix.kuaiji.server.Json.d;
import static com.zalronix.kuaiji.server.Json.i;
import static com.zalronix.kuaiji.server.Json.o;
import static com.zalronix.kuaiji.server.Json.s;
import static com.zalronix.kuaiji.server.Store.Fail;
import static com.zalronix.kuaiji.server.Store.done;
import static com.zalronix.kuaiji.server.Store.doneShown;
import static com.zalronix.kuaiji.server.Store.ok;
import static com.zalronix.kuaiji.server.Store.shown;

final class TikuApi {

    /** The pseudo method of the call that sends none (AgreementService.getBeforeMode). */
    static final String BEFORE_MODE = "(getBeforeMode)";

    private static final String[] TYPE_NAMES = {"", "模拟试卷", "历年真题", "考点精练", "模考大赛", "错题练习"};

    private final Store st;
    /** Every question (sub-questions too) by SbjId, and the composite a sub-question belongs to. */
    private final Map<Integer, JsonObject> index = new HashMap<>();
    private final Map<Integer, JsonObject> parent = new HashMap<>();

    private TikuApi(Store st) {
        this.st = st;
        for (JsonObject q : st.questions) {
            index.put(i(q, "SbjId"), q);
            for (JsonObject sub : Json.list(q, "Sub")) {
                sub.addProperty("SubjectId", i(q, "SubjectId"));
                sub.addProperty("ZhangJieId", i(q, "ZhangJieId"));
                index.put(i(sub, "SbjId"), sub);
                parent.put(i(sub, "SbjId"), q);
            }
        }
        // contest times are relative to the server's start
        long now = System.currentTimeMillis();
        for (JsonObject c : st.contests) {
            long start = now + i(c, "StartOffsetMinutes") * 60000L;
            c.addProperty("StartTime", Store.format(new Date(start)));
            c.addProperty("EndTime", Store.format(new Date(start + i(c, "DurationMinutes") * 60000L)));
        }
        for (JsonObject ex : Json.list(st.seed, "exams")) {
            ex.addProperty("ExamDate", Store.format(new Date(now + i(ex, "DaysAhead") * 86400000L)));
        }
        for (JsonObject r : st.records) { // seeded results of other students
            JsonObject p = Store.byId(st.papers, "PaperId", s(r, "PaperId"));
            r.addProperty("RId", st.nextId("record", 9000));
            r.addProperty("IsBaoCun", "0");
            r.addProperty("SumScore", p == null ? 0 : sum(p));
            if (!r.has("StopTime")) {
                r.addProperty("StopTime", Store.now());
            }
            r.add("Answers", new JsonObject());
        }
    }

    static void register(final Store st) {
        new TikuApi(st).routes();
    }

    private void routes() {
        // ---- subjects, chapters, counts
        st.api("JianZaoApi.JZSTiKuV4.GetLieBiao", c -> {
            List<JsonObject> out = new ArrayList<>();
            // the chapter screen sends the exam's directory (3, 4) rather than its id
            JsonObject exam = Store.byId(Json.list(st.seed, "exams"), "DirectoryId", c.i("EDirectoryID"));
            for (JsonObject sj : subjects(exam != null ? i(exam, "ExamId") : c.i("EDirectoryID", "ExamId"))) {
                out.add(o("SubjectID", i(sj, "SubjectId"), "Name", s(sj, "SubjectName")));
            }
            return ok("Data", out);
        });
        st.api("KuaiJiApi.TiKu.ZhangJieLianXi", c -> ok("Data", kaoDian(st.userOrNull(c), c.i("ExamId"))));
        st.api("JianZaoApi.JZSTiKuV4.ShouYeKaoDianLianXiList", c -> ok("Data", kaoDian(st.userOrNull(c), c.i("EDirID"))));
        st.api("JianZaoApi.JZSTiKuV4.KaoDianLianXiList", c -> {
            JsonObject u = st.userOrNull(c);
            return ok("Data", chapters(u, c.i("SubjectID") > 0 ? c.i("SubjectID") : 0, c.i("EDirID")));
        });
        st.api("FaKaoApi.TiKuV2.ZhangJieLianXiListFast", c -> { // the category (Type, a subject) with its chapters
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject g : kaoDian(st.userOrNull(c), 0)) {
                if (s(g, "SubjectId").equals(String.valueOf(c.i("Type")))) {
                    out.add(g);
                }
            }
            return ok("Data", out);
        });
        st.api("KuaiJiApi.TiKu.GetExamCount", c -> {
            JsonObject u = st.userOrNull(c);
            int all = 0, done = 0;
            for (JsonObject p : st.papers) {
                if (i(p, "ExamId") == c.i("ExamId") && i(p, "PaperType") == (c.i("PaperType") > 0 ? c.i("PaperType") : 2)) {
                    all++;
                    done += u != null && lastDone(u, i(p, "PaperId")) != null ? 1 : 0;
                }
            }
            return ok("Data", o("All", all, "Done", done));
        });
        st.api("KuaiJiApi.TiKu.GetExamType", c -> ok("Data", days(0)));
        st.api("JianZaoApi.JZSTiKuV4.BackTime", c -> ok("Data", days(c.i("ExamId"))));

        // ---- paper lists
        st.api("KuaiJiApi.TiKu.GetExamList", c -> {
            JsonObject u = st.userOrNull(c);
            int exam = c.i("ExamId", "EDirID");
            int subject = c.i("SubjectId", "SubjectID");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject p : st.papers) {
                if (i(p, "ExamId") == exam && (subject == 0 || i(p, "SubjectId") == subject)
                        && (c.i("PaperType") == 0 || i(p, "PaperType") == c.i("PaperType")) && i(p, "PaperType") <= 2) {
                    out.add(paperRow(u, p));
                }
            }
            if ("4".equals(c.fields.get("v"))) { // the v4 call: papers grouped by subject
                List<JsonObject> groups = new ArrayList<>();
                for (JsonObject sj : subjects(exam)) {
                    JsonArray list = new JsonArray();
                    for (JsonObject row : out) {
                        if (i(row, "SubjectId") == i(sj, "SubjectId")) {
                            list.add(row);
                        }
                    }
                    groups.add(o("SubjectId", i(sj, "SubjectId"), "SubjectName", s(sj, "SubjectName"), "PaperList", list));
                }
                return ok("Data", groups);
            }
            return Store.page(ok(), "Data", out, 1, 0);
        });
        st.api("JianZaoApi.JZSTiKuV4.GetWeiWanCheng", c -> {
            JsonObject u = c.i("IsDengLu") == 1 ? st.userOrNull(c) : null;
            List<JsonObject> out = new ArrayList<>();
            if (u != null) {
                for (JsonObject r : records(u, c.i("EDirId"), 0)) {
                    if (s(r, "IsBaoCun").equals("1")) {
                        out.add(recordRow(r));
                    }
                }
            }
            return ok("Data", out);
        });
        st.api("JianZaoApi.JZSTiKuV4.GetTExamPaperListByLessonClassId", c -> {
            st.userOrNull(c);
            JsonObject lesson = Store.find(st.lessons, "LessonId", c.i("LessonId"), "课程");
            List<JsonObject> out = new ArrayList<>();
            for (JsonElement id : lesson.has("PaperIds") ? lesson.getAsJsonArray("PaperIds") : new JsonArray()) {
                JsonObject p = Store.byId(st.papers, "PaperId", id.getAsInt());
                if (p != null) {
                    out.add(o("PaperId", i(p, "PaperId"), "PaperName", s(p, "PaperName"), "KaoShiTiShu", leaves(p).size()));
                }
            }
            return Store.page(ok(), "ResultData", out, c.i("PageIndex"), c.i("PageSize"));
        });

        // ---- papers built on request
        st.api("KuaiJiApi.TiKu.ZhangJieZuJuan", c -> ok("Data", paperInfo(chapterPaper(st.user(c), c.i("SubjectId"), c.i("ZhangJieOne")))));
        st.api("FaKaoApi.TiKuV2.ZhangJieZuJuan", c -> ok("Data", paperInfo(chapterPaper(st.user(c), c.i("SubjectID", "Type"), c.i("ZhangJieOne")))));
        st.api("JianZaoApi.JZSTiKuV4.KaoDianZuJuan", c -> {
            int chapter = c.i("ZhangJieTwo") > 0 && chapter(c.i("ZhangJieTwo")) != null ? c.i("ZhangJieTwo") : c.i("ZhangJieOne");
            return ok("Data", paperInfo(chapterPaper(st.user(c), c.i("SubjectID"), chapter)));
        });
        st.api("JianZaoApi.JZSTiKuV4.ZhiNengZuJuan", c -> ok("Data", paperInfo(smartPaper(st.user(c), c.i("EDirID"), c.i("SubjectID")))));
        st.api("JianZaoApi.JZSTiKuV4.DeleteAppPaper", c -> {
            JsonObject u = st.user(c);
            JsonObject p = Store.find(st.papers, "PaperId", c.i("AppPaperId"), "试卷");
            if (!s(p, "Owner").equals(s(u, "UserGroupId"))) {
                throw new Fail("1", "只能删除自己组的试卷");
            }
            st.papers.remove(p);
            return done("删除成功");
        });

        // ---- questions of a paper
        st.api("KuaiJiApi.TiKuV2.GetTExamPaperSubjectData", c -> {
            JsonObject u = st.userOrNull(c);
            JsonObject p = Store.find(st.papers, "PaperId", c.i("PaperId"), "试卷");
            JsonObject saved = null;
            if (u != null && c.s("IsSave").equals("1")) {
                saved = c.i("ExamRecordId") > 0 ? own(u, c.i("ExamRecordId")) : savedRecord(u, i(p, "PaperId"));
            }
            JsonObject answers = saved == null ? null : saved.getAsJsonObject("Answers");
            JsonObject r = exam(u, top(p), answers);
            r.addProperty("PaperId", i(p, "PaperId"));
            r.addProperty("ExamRecordId", saved == null ? 0 : i(saved, "RId"));
            return r;
        });
        st.api("KuaiJiApi.TiKuV2.GetUserExamRecordData", c -> {
            JsonObject u = st.user(c);
            JsonObject rec = c.i("ExamRecordId") > 0 ? own(u, c.i("ExamRecordId")) : lastDone(u, c.i("PaperId"));
            if (rec == null) {
                throw new Fail("1004", "暂无做题记录");
            }
            JsonObject answers = rec.getAsJsonObject("Answers");
            List<JsonObject> qs = recordQuestions(rec);
            if (c.i("CuoTiTypeId") == 1) {
                qs = filter(qs, answers, true);
            }
            JsonObject r = exam(u, qs, answers);
            r.addProperty("PaperId", i(rec, "PaperId"));
            r.addProperty("ExamRecordId", i(rec, "RId"));
            r.add("RecordData", recordData(rec));
            r.addProperty("Score", d(rec, "MyScore"));
            return r;
        });
        st.api("JianZaoApi.JZSTiKuV4.GetExamPaperQuestionList", c -> paperQuestions(c, false));
        st.api("JianZaoApi.JZSTiKuV4.GetExamPaperQuestionLists", c -> paperQuestions(c, true));
        st.api("KuaiJiApi.TiKu.GetCollectSubjects", c -> {
            JsonObject u = st.reader(c);
            JsonObject r = exam(u, bySubject(Json.list(u, "favorites"), c.i("SubjectId")), null);
            return Store.page(r, "ResultData", list(r.getAsJsonArray("ResultData")), c.i("PageIndex"), c.i("PageSize"));
        });
        st.api("KuaiJiApi.TiKu.GetErrorSubjects", c -> {
            JsonObject u = st.reader(c);
            JsonObject r = exam(u, bySubject(Json.list(u, "errors"), c.i("SubjectId")), null);
            r.addProperty("PaperId", c.i("SubjectId"));
            return Store.page(r, "ResultData", list(r.getAsJsonArray("ResultData")), c.i("PageIndex"), c.i("PageSize"));
        });
        st.api("Android.WangXiao.GetTiXingExamQuestionList", c -> {
            JsonObject u = st.user(c);
            List<JsonObject> qs = new ArrayList<>();
            for (JsonObject q : st.questions) {
                boolean chapterMatch = chapter(c.i("TypeRelationId")) == null || i(q, "ZhangJieId") == c.i("TypeRelationId");
                if ((c.i("SubjectId") == 0 || i(q, "SubjectId") == c.i("SubjectId")) && chapterMatch
                        && (c.i("TypeId") == 0 || i(q, "SbjType") == c.i("TypeId"))) {
                    qs.add(q);
                }
            }
            if (c.i("RecordCount") > 0 && qs.size() > c.i("RecordCount")) {
                qs = qs.subList(0, c.i("RecordCount"));
            }
            return exam(u, qs, null);
        });

        // ---- answers
        st.api("KuaiJiApi.TiKuV2.NewUpLoadExamAnswer", c -> {
            JsonObject u = st.user(c);
            JsonObject rec = submit(u, c.i("PaperId"), c.list("AnswerList"), c.s("StartTime"), c.s("StopTime"),
                    c.s("IsSave").equals("1"), c.s("LastQuestionIndex"), null);
            return commitReply(u, rec);
        });
        st.api("Android.Product.UpLoadErrorSubjectAnswer", c -> {
            JsonObject u = st.user(c);
            JsonObject before = own(u, c.i("RId"));
            JsonObject rec = submit(u, before == null ? c.i("PaperId") : i(before, "PaperId"), c.list("AnswerList"),
                    c.s("StartTime"), c.s("StopTime"), c.s("IsSave").equals("1"), c.s("LastQuestionIndex"), "redo");
            return commitReply(u, rec);
        });
        st.api("JianZaoApi.JZSTiKuV4.UpLoadExamAnswer", c -> {
            JsonObject u = st.user(c);
            JsonObject rec = submit(u, c.i("PaperId"), c.list("AnswerList"), c.s("StartTime"), c.s("StopTime"),
                    c.s("IsBaoCun").equals("1"), c.s("YiZuoTiMuShu"), null);
            rec.addProperty("ZuoTiMoShi", c.s("ZuoTiMoShi"));
            JsonObject r = done(s(rec, "IsBaoCun").equals("1") ? "保存成功" : "交卷成功");
            r.add("Data", recordData(rec));
            return r;
        });
        st.api("JianZaoApi.JZSTiKuV4.SbjTiJiaoAnswer", c -> {
            JsonObject u = st.user(c);
            JsonObject q = question(c.i("SbjId"));
            JsonObject rec = c.i("Rid") > 0 ? own(u, c.i("Rid")) : null;
            JsonObject mark = mark(q, c.s("UserAnswer"), "");
            if (rec != null) {
                rec.getAsJsonObject("Answers").add(s(q, "SbjId"), mark);
                total(rec);
            }
            book(u, q, Json.b(mark, "Right"), rec == null ? 0 : i(rec, "PaperId"), false);
            JsonObject r = done(Json.b(mark, "Right") ? "回答正确" : "回答错误");
            r.add("Data", o("SbjId", i(q, "SbjId"), "IsRight", Json.b(mark, "Right") ? 1 : 0, "Answer", s(q, "Answer")));
            return r;
        });
        st.api("Android.WangXiao.UpLoadAnswerImages", c -> {
            JsonObject u = st.user(c);
            List<JsonObject> out = new ArrayList<>();
            for (int n = 1; c.fields.containsKey("ImageList_" + n); n++) {
                out.add(o("Num", String.valueOf(n - 1), "Url", st.keepImage(c, "ImageList_" + n, u)));
            }
            if (out.size() != c.i("ImgCount")) {
                throw new Fail("1", "图片数量不符");
            }
            return ok("ResultData", out);
        });
        st.api("JianZaoApi.JZSTiKuV4.UpLoadTExamSubjectError", c -> report(c, st.userOrNull(c)));
        st.api("Android.WangXiao.UpLoadTExamSubjectError", c -> {
            JsonObject r = report(c, st.userOrNull(c));
            r.add("ResultData", new JsonArray());
            return r;
        });

        // ---- favourites
        st.api("JianZaoApi.JZSTiKuV4.ShiTiShouCang", c -> {
            JsonObject f = favorite(st.user(c), question(c.i("RelationId")), c.i("PaperId"));
            JsonObject r = done("收藏成功");
            r.add("Data", o("ShouCangId", i(f, "ShouCangId")));
            return r;
        });
        st.api("Android.WangXiao.ShiTiShouCang", c -> {
            JsonObject f = favorite(st.user(c), question(c.i("RelationId")), c.i("PaperId"));
            return ok("ResultData", o("ShouCangId", i(f, "ShouCangId"), "Message", "收藏成功"));
        });
        st.api("JianZaoApi.JZSTiKuV4.ShiTiShouCangDelete", c -> {
            unfavorite(st.user(c), c.i("ShouCangId"));
            return done("已取消收藏");
        });
        st.api("Android.WangXiao.ShiTiShouCangDelete", c -> {
            unfavorite(st.user(c), c.i("ShouCangId"));
            return shown(ok("ResultData", o("ShouCangId", 0, "Message", "已取消收藏")), "已取消收藏");
        });
        st.api("KuaiJiApi.TiKu.GetCollectSubjectsCount", c -> ok("Data", counts(Json.list(st.reader(c), "favorites"), c.i("ExamId"))));
        st.api("JianZaoApi.JZSUserInfoV4.SanJiLanMu", c -> ok("Data", counts(Json.list(st.reader(c), "favorites"), c.i("DirectoryId"))));
        st.api("JianZaoApi.JZSTiKuV4.PaperShouCangNew", c -> ok("Data", counts(Json.list(st.reader(c), "favorites"), c.i("ExamId"))));
        st.api("JianZaoApi.JZSUserInfoV4.PaperShouCang", c -> {
            JsonObject u = st.reader(c);
            Map<Integer, JsonObject> byPaper = new LinkedHashMap<>();
            for (JsonObject f : bySubjectEntries(Json.list(u, "favorites"), c.i("SubjectId"))) {
                JsonObject p = Store.byId(st.papers, "PaperId", i(f, "PaperId"));
                JsonObject row = byPaper.get(i(f, "PaperId"));
                if (row == null) {
                    row = o("PaperId", i(f, "PaperId"), "PaperName", p == null ? "" : s(p, "PaperName"), "Count", 0);
                    byPaper.put(i(f, "PaperId"), row);
                }
                row.addProperty("Count", i(row, "Count") + 1);
            }
            return ok("Data", new ArrayList<>(byPaper.values()));
        });

        // ---- error book
        st.api("KuaiJiApi.TiKu.GetErrorSubjectsCount", c -> ok("Data", counts(Json.list(st.reader(c), "errors"), c.i("ExamId"))));
        st.api("JianZaoApi.JZSTiKuV4.ErrorSbjNew", c -> ok("Data", counts(Json.list(st.reader(c), "errors"), c.i("ExamId"))));
        st.api("JianZaoApi.JZSTiKuV4.GetCuoTiKeMu", c -> {
            JsonObject u = st.reader(c);
            JsonObject sj = Store.byId(st.subjects, "SubjectId", c.i("SubjectId"));
            return ok("Data", counts(Json.list(u, "errors"), sj == null ? c.i("ProductCategoryId") : i(sj, "ExamId")));
        });
        st.api("Common.TiKu.DeleteOneErrorRecord", c -> {
            unbook(st.user(c), c.i("SbjId"));
            return done("已移除");
        });
        st.api("Android.WangXiao.GetDeleteTExamPaper", c -> {
            // a question deleted from a paper leaves the error book too, when it is there
            JsonObject u = st.user(c);
            arr(u, "errors").remove(Store.byId(Json.list(u, "errors"), "SbjId", c.i("SbjId")));
            return done("已移除");
        });

        // ---- records
        st.api("KuaiJiApi.TiKu.GetExamRecordList", c -> history(st.reader(c), c.i("ExamId"), 0, c.i("PaperType")));
        st.api("JianZaoApi.JZSUserInfoV4.GetExamRecordList", c -> history(st.reader(c), c.i("Directory"), c.i("SubjectId"), c.i("PaperType")));

        contests();
    }

    // ---- mock contests

    private void contests() {
        st.api("Common.TiKu.GetMoKaoDaSaiExamList", c -> {
            JsonObject u = st.reader(c);
            List<JsonObject> list = new ArrayList<>();
            List<JsonObject> reports = new ArrayList<>();
            for (JsonObject con : contestsOf(c.i("SubjectId"))) {
                JsonObject p = paper(i(con, "PaperId"));
                JsonObject row = paperRow(u, p);
                JsonObject sj = Store.byId(st.subjects, "SubjectId", i(p, "SubjectId"));
                row.addProperty("SubjectId", i(p, "SubjectId"));
                row.addProperty("DirectoryId", s(p, "SubjectId"));
                row.addProperty("DirectoryName", sj == null ? "" : s(sj, "SubjectName"));
                row.addProperty("StratTime", s(con, "StartTime"));
                row.addProperty("EndTime", s(con, "EndTime"));
                row.addProperty("KaoShiShiJianXianZhi", i(con, "LateLimit"));
                row.addProperty("IsBaoMing", booked(u, con) ? 1 : 0);
                row.addProperty("EnlistNumber", bookings(con));
                row.addProperty("PaperCiShu", String.valueOf(ranking(i(p, "PaperId")).size()));
                row.addProperty("YiZuoRenShu", String.valueOf(ranking(i(p, "PaperId")).size()));
                row.addProperty("type", "4");
                list.add(row);
                for (JsonObject r : records(u, 0, i(p, "PaperId"))) {
                    if (!s(r, "IsBaoCun").equals("1")) {
                        reports.add(o("RId", i(r, "RId"), "PaperId", s(r, "PaperId"), "StratTime", s(r, "StartTime"),
                                "EndTime", s(r, "StopTime")));
                    }
                }
            }
            return ok("ResultData", o("PaperList", list, "PaperBaoGaoList", reports));
        });
        st.api("Common.TiKu.MoKaoBaoMing", c -> {
            JsonObject u = st.user(c);
            JsonObject con = Store.find(st.contests, "PaperId", c.i("PaperId"), "模考");
            if (ListTime.state(con) != 0) {
                throw new Fail("1", "大赛已开始，无需预约");
            }
            JsonArray bookings = arr(u, "contestBookings");
            boolean cancel = c.s("TypeId").equals("1");
            if (cancel) {
                bookings.remove(new com.google.gson.JsonPrimitive(i(con, "PaperId")));
            } else if (!booked(u, con)) {
                bookings.add(i(con, "PaperId"));
            }
            JsonObject r = done(cancel ? "取消成功" : "预约成功");
            r.addProperty("BaoMingId", cancel ? "" : s(u, "UserGroupId") + "-" + s(con, "PaperId"));
            return r;
        });
        st.api("Common.TiKu.GetMoKaoDaSaiYuLanExamList", c -> {
            st.userOrNull(c);
            JsonObject con = Store.find(st.contests, "PaperId", c.i("PaperId"), "模考");
            JsonObject p = paper(i(con, "PaperId"));
            List<JsonObject> dec = new ArrayList<>();
            for (Map.Entry<String, double[]> e : byType(p, null).entrySet()) {
                dec.add(o("TiXingName", e.getKey(), "FenShu", e.getValue()[2]));
            }
            return ok("ResultData", o("PaperName", s(p, "PaperName"), "PaperTypeName", TYPE_NAMES[4], "KaoShiTiShu", leaves(p).size(),
                    // the pre-exam page reads these three as "yyyy/MM/dd HH:mm:ss"
                    "ManFen", sum(p), "StratTime", s(con, "StartTime").replace('-', '/'), "EndTime",
                    s(con, "EndTime").replace('-', '/'), "CurrentTime", Store.now().replace('-', '/'),
                    "ZongShiChang", i(p, "KaoShiTime"), "PaperDec", dec));
        });
        st.api("Common.TiKu.GetMoKaoDaSaiChengJiDanList", c -> {
            JsonObject u = st.user(c);
            JsonObject rec = c.i("RId") > 0 ? own(u, c.i("RId")) : firstDone(u, c.i("PaperId"));
            if (rec == null) {
                throw new Fail("1004", "暂无成绩");
            }
            JsonObject p = paper(i(rec, "PaperId"));
            List<JsonObject> all = ranking(i(p, "PaperId"));
            double top = 0, total = 0;
            int beaten = 0;
            for (JsonObject r : all) {
                top = Math.max(top, d(r, "MyScore"));
                total += d(r, "MyScore");
                beaten += d(r, "MyScore") < d(rec, "MyScore") ? 1 : 0;
            }
            List<JsonObject> types = new ArrayList<>();
            for (Map.Entry<String, double[]> e : byType(p, rec.getAsJsonObject("Answers")).entrySet()) {
                types.add(o("TiXingName", e.getKey(), "ZhengQueTiShu", (int) e.getValue()[1], "ZongTiShu", (int) e.getValue()[0]));
            }
            return ok("ResultData", Collections.singletonList(o("PaperName", s(p, "PaperName"), "CanYuRenShu", all.size(),
                    "ChaoYueRenShu", all.isEmpty() ? "0%" : (beaten * 100 / all.size()) + "%", "FenShu", num(d(rec, "MyScore")),
                    "YongShiTime", minutes(i(rec, "TakeTime")), "PingJunFen", all.isEmpty() ? "0" : num(total / all.size()),
                    "ZuiGaoFen", num(top), "IsShowFenShuDaAn", showAnswers(i(p, "PaperId")),
                    "IsTrue", i(rec, "RightCount") == i(rec, "QuestionCount"), "PeiZhiList", types)));
        });
        st.api("KuaiJiApi.TiKuV2.GetMoKaoDaSaiPaiMingIsShow", c -> {
            st.user(c);
            JsonObject con = Store.find(st.contests, "PaperId", c.i("PaperId"), "模考");
            return ListTime.state(con) == 2 ? done("排名已公布") : Store.fail("1", "排名将于考试结束后公布");
        });
        st.api("Common.TiKu.GetMoKaoDaSaiPaiHangBangZongList", c -> {
            st.reader(c);
            List<JsonObject> rows = new ArrayList<>();
            List<JsonObject> all = ranking(c.i("PaperId"));
            for (int k = 0; k < all.size(); k++) {
                rows.add(rankRow(all.get(k), k + 1));
            }
            return Store.page(ok(), "ResultData", rows, c.i("PageIndex"), c.i("PageSize"));
        });
        st.api("Common.TiKu.GetMoKaoDaSaiPaiHangBangGeRenList", c -> {
            JsonObject u = st.reader(c);
            List<JsonObject> all = ranking(c.i("PaperId"));
            for (int k = 0; k < all.size(); k++) {
                if (s(all.get(k), "UserGroupId").equals(s(u, "UserGroupId"))) {
                    return ok("ResultData", Collections.singletonList(rankRow(all.get(k), k + 1)));
                }
            }
            return ok("ResultData", new JsonArray());
        });
        st.api("Common.TiKu.GetMoKaoDaSaiYiJieShuExamList", c -> {
            JsonObject u = st.reader(c);
            List<JsonObject> joined = new ArrayList<>();
            List<JsonObject> notJoined = new ArrayList<>();
            for (JsonObject con : contestsOf(c.i("SubjectId"))) {
                if (ListTime.state(con) != 2) {
                    continue;
                }
                JsonObject p = paper(i(con, "PaperId"));
                JsonObject sj = Store.byId(st.subjects, "SubjectId", i(p, "SubjectId"));
                List<JsonObject> all = ranking(i(p, "PaperId"));
                int rank = position(all, u);
                JsonObject first = firstDone(u, i(p, "PaperId"));
                JsonObject item = o("PaperId", s(p, "PaperId"), "DirectoryId", s(p, "SubjectId"),
                        "Title", sj == null ? "" : s(sj, "SubjectName"), "Content", s(p, "PaperName"),
                        "StartTime", s(con, "StartTime"), "EndTime", s(con, "EndTime"), "Rank", String.valueOf(rank),
                        "Score", first == null ? "" : num(d(first, "MyScore")), "RankTitle", s(p, "PaperName"),
                        "RankSubtitle", "共" + all.size() + "人参加");
                (first == null ? notJoined : joined).add(item);
            }
            return ok("ResultData", o("JoinedList", joined, "NotJoinedList", notJoined));
        });
        st.api(BEFORE_MODE, c -> {
            JsonObject u = st.reader(c);
            List<JsonObject> items = new ArrayList<>();
            for (JsonObject con : contestsOf(c.i("SubjectID"))) {
                JsonObject p = paper(i(con, "PaperId"));
                JsonObject first = firstDone(u, i(p, "PaperId"));
                if (first == null) {
                    continue;
                }
                JsonObject sj = Store.byId(st.subjects, "SubjectId", i(p, "SubjectId"));
                List<JsonObject> all = ranking(i(p, "PaperId"));
                double avg = 0;
                for (JsonObject r : all) {
                    avg += d(r, "MyScore") / all.size();
                }
                items.add(o("PaperId", s(p, "PaperId"), "PaperName", s(p, "PaperName"), "PaperDec", s(p, "PaperDec"),
                        "DirectoryId", s(p, "SubjectId"), "DirectoryName", sj == null ? "" : s(sj, "SubjectName"),
                        "IsGuoQi", ListTime.state(con) == 2 ? "0" : "1", "IsTrue", "1", "Isrem", s(p, "Isrem"),
                        "IsBaoCun", "0", "IsBuKao", ListTime.state(con) == 2 ? 1 : 0, "KaoShiTiShu", String.valueOf(leaves(p).size()),
                        "KaoShiTime", s(p, "KaoShiTime"), "KaoShiYongShi", String.valueOf(i(first, "TakeTime") / 60),
                        "ManFen", num(sum(p)), "HeGeFen", s(p, "HeGeFen"), "DeFen", num(d(first, "MyScore")),
                        "ZhengQueLv", i(first, "QuestionCount") == 0 ? 0 : i(first, "RightCount") * 100 / i(first, "QuestionCount"),
                        "QunZhanPingJunFen", (int) Math.round(avg), "RId", i(first, "RId"),
                        // the joined-papers page parses "yyyy/MM/ddHH:mm:ss"
                        "StratTime", s(con, "StartTime").replace('-', '/').replace(" ", ""),
                        "ZuoTiMoShi", "1", "YiZuoTiMuShu", String.valueOf(i(first, "Answered"))));
            }
            return ok("Data", Collections.singletonList(o("YiCanYu", items)));
        });
        st.api("JianZaoApi.JZSTiKuV4.MoKaoOrder", c -> {
            JsonObject u = st.reader(c);
            List<JsonObject> order = new ArrayList<>();
            int best = 0, beat = 0, seconds = 0;
            for (JsonObject con : contestsOf(c.i("EDirID"))) {
                List<JsonObject> all = ranking(i(con, "PaperId"));
                int rank = position(all, u);
                if (rank > 0) {
                    order.add(o("MinCi", rank, "PaperName", s(paper(i(con, "PaperId")), "PaperName")));
                    best = best == 0 ? rank : Math.min(best, rank);
                    beat = Math.max(beat, (all.size() - rank) * 100 / all.size());
                    seconds += i(all.get(rank - 1), "TakeTime");
                }
            }
            return ok("Data", o("Count", order.size(), "GoodOne", best, "JiBai", beat, "SumThour", seconds / 3600, "Order", order));
        });
        st.api("JianZaoApi.JZSTiKuV4.MoKaoOrderALL", c -> {
            st.reader(c);
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject con : contestsOf(c.i("EDirID"))) {
                List<JsonObject> rows = new ArrayList<>();
                List<JsonObject> all = ranking(i(con, "PaperId"));
                for (int k = 0; k < all.size(); k++) {
                    rows.add(rankRow(all.get(k), k + 1));
                }
                out.add(o("PaperId", i(con, "PaperId"), "PaperName", s(paper(i(con, "PaperId")), "PaperName"), "Order", rows));
            }
            return ok("Data", out);
        });
        st.api("JianZaoApi.JZSTiKuV4.Share", c -> {
            JsonObject u = st.user(c);
            JsonObject latest = null;
            for (JsonObject con : contestsOf(c.i("EDirID"))) {
                if (firstDone(u, i(con, "PaperId")) != null) {
                    latest = con;
                }
            }
            if (latest == null) {
                throw new Fail("1004", "还没有参加模考");
            }
            List<JsonObject> all = ranking(i(latest, "PaperId"));
            int rank = position(all, u);
            JsonObject first = firstDone(u, i(latest, "PaperId"));
            int accuracy = i(first, "QuestionCount") == 0 ? 0 : i(first, "RightCount") * 100 / i(first, "QuestionCount");
            return ok("Data", o("Accuracys", accuracy + "%", "MinCi", rank, "JiBai", all.isEmpty() ? 0 : (all.size() - rank) * 100 / all.size()));
        });
    }

    /** Contest states from their times: 0 before, 1 running, 2 ended. */
    static final class ListTime {
        static int state(JsonObject con) {
            Date start = parse(s(con, "StartTime"));
            Date end = parse(s(con, "EndTime"));
            Date now = new Date();
            return now.before(start) ? 0 : now.after(end) ? 2 : 1;
        }
    }

    private List<JsonObject> contestsOf(int examOrSubject) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject con : st.contests) {
            JsonObject p = paper(i(con, "PaperId"));
            if (examOrSubject == 0 || i(p, "ExamId") == examOrSubject || i(p, "SubjectId") == examOrSubject) {
                out.add(con);
            }
        }
        return out;
    }

    /** A contest's analysis gate (seed "IsShowFenShuDaAn": 1 shown, 2 hidden, 3 no report); 1 when unset. */
    private int showAnswers(int paperId) {
        JsonObject con = Store.byId(st.contests, "PaperId", paperId);
        return con == null || !con.has("IsShowFenShuDaAn") ? 1 : i(con, "IsShowFenShuDaAn");
    }

    private boolean booked(JsonObject u, JsonObject con) {
        return u != null && arr(u, "contestBookings").contains(new com.google.gson.JsonPrimitive(i(con, "PaperId")));
    }

    private int bookings(JsonObject con) {
        int n = i(con, "Enlisted");
        for (JsonObject u : st.users) {
            n += booked(u, con) ? 1 : 0;
        }
        return n;
    }

    /** Each student's first finished record of the paper, best score first, then the faster. */
    private List<JsonObject> ranking(int paperId) {
        Map<String, JsonObject> first = new LinkedHashMap<>();
        for (JsonObject r : st.records) {
            if (i(r, "PaperId") == paperId && !s(r, "IsBaoCun").equals("1") && !first.containsKey(s(r, "UserGroupId"))) {
                first.put(s(r, "UserGroupId"), r);
            }
        }
        List<JsonObject> out = new ArrayList<>(first.values());
        out.sort(Comparator.comparingDouble((JsonObject r) -> -d(r, "MyScore")).thenComparingInt(r -> i(r, "TakeTime")));
        return out;
    }

    private static int position(List<JsonObject> ranking, JsonObject u) {
        for (int k = 0; k < ranking.size(); k++) {
            if (u != null && s(ranking.get(k), "UserGroupId").equals(s(u, "UserGroupId"))) {
                return k + 1;
            }
        }
        return 0;
    }

    private JsonObject rankRow(JsonObject r, int rank) {
        JsonObject u = Store.byId(st.users, "UserGroupId", s(r, "UserGroupId"));
        String name = u == null ? s(r, "UserName") : s(u, "NickName");
        return o("PaiMing", rank, "UserName", name, "TouXiangImg", u == null ? "/img/avatar.png" : s(u, "HeadImageUrl"),
                "FenShu", num(d(r, "MyScore")), "YongShi", minutes(i(r, "TakeTime")));
    }

    // ---- question bank helpers

    private JsonObject question(int sbjId) {
        JsonObject q = index.get(sbjId);
        if (q == null) {
            throw new Fail("1004", "试题不存在");
        }
        return q;
    }

    private JsonObject paper(int paperId) {
        return Store.find(st.papers, "PaperId", paperId, "试卷");
    }

    private JsonObject chapter(int id) {
        return Store.byId(st.chapters, "ZhangJieId", id);
    }

    private List<JsonObject> subjects(int examId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject sj : st.subjects) {
            if (examId == 0 || i(sj, "ExamId") == examId) {
                out.add(sj);
            }
        }
        return out;
    }

    /** The top-level questions of a paper. */
    private List<JsonObject> top(JsonObject p) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement id : p.has("Sbj") ? p.getAsJsonArray("Sbj") : new JsonArray()) {
            JsonObject q = index.get(id.getAsInt());
            if (q != null) {
                out.add(q);
            }
        }
        return out;
    }

    /** The answerable questions: sub-questions of composites, else the questions themselves. */
    private List<JsonObject> leaves(List<JsonObject> qs) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject q : qs) {
            List<JsonObject> subs = Json.list(q, "Sub");
            out.addAll(subs.isEmpty() ? Collections.singletonList(q) : subs);
        }
        return out;
    }

    private List<JsonObject> leaves(JsonObject p) {
        return leaves(top(p));
    }

    private double sum(JsonObject p) {
        double total = 0;
        for (JsonObject q : leaves(p)) {
            total += d(q, "Score");
        }
        return total;
    }

    private static boolean choice(JsonObject q) {
        return i(q, "SbjType") <= 4;
    }

    /** Scores one answer: choices and fill-ins against the key, subjective ones by the user's score. */
    private static JsonObject mark(JsonObject q, String answer, String userScore) {
        double full = d(q, "Score");
        double got;
        if (choice(q)) {
            got = letters(answer).equals(letters(s(q, "Answer"))) && !answer.isEmpty() ? full : 0;
        } else if (i(q, "SbjType") == 5) {
            got = plain(answer).equals(plain(s(q, "Answer"))) && !answer.isEmpty() ? full : 0;
        } else {
            double own = 0;
            try {
                own = Double.parseDouble(userScore.trim());
            } catch (NumberFormatException ignored) {
                // no self-assessed score: none given
            }
            got = Math.max(0, Math.min(full, own));
        }
        return o("Answer", answer, "UserScore", num(got), "Score", got, "Right", got >= full && full > 0);
    }

    private static String letters(String v) {
        char[] cs = v.toUpperCase(Locale.ROOT).replaceAll("[^A-Z]", "").toCharArray();
        Arrays.sort(cs);
        return new String(cs);
    }

    private static String plain(String v) {
        return v.replaceAll("[\\s，,。.;；]", "").toLowerCase(Locale.ROOT);
    }

    /** One question as the exam screens read it (ZYTiKuKaoShi.ZYTiKuKaoShiBean). */
    private JsonObject tk(JsonObject u, JsonObject q, JsonObject answers) {
        JsonObject a = answers == null ? null : answers.getAsJsonObject(s(q, "SbjId"));
        List<JsonObject> subs = new ArrayList<>();
        for (JsonObject sub : Json.list(q, "Sub")) {
            subs.add(tk(u, sub, answers));
        }
        JsonObject sj = Store.byId(st.subjects, "SubjectId", i(q, "SubjectId"));
        JsonObject lesson = Store.byId(st.lessons, "LessonId", i(q, "LessonId"));
        return o("SbjId", i(q, "SbjId"), "SbjType", i(q, "SbjType"), "SbjTypeName", s(q, "SbjTypeName"),
                "FourColumnID", s(q, "ZhangJieId"), "ShouCangId", favoriteId(u, i(q, "SbjId")), "SbjContent", s(q, "SbjContent"),
                "ChoiceNum", Json.list(q, "Choices").size(), "Answer", s(q, "Answer"), "Score", s(q, "Score"),
                "UserAnswer", a == null ? "" : s(a, "Answer"), "UserScore", a == null ? "" : s(a, "UserScore"),
                "WmaFileName", s(q, "WmaFileName"), "WmaFilePath", s(q, "WmaFilePath"), "EDirId", sj == null ? "" : s(sj, "ExamId"), "ESubjectID", s(q, "SubjectId"),
                "SbjContentList", content(q), "SbjSubContentList", subs,
                "AnswerList", Collections.singletonList(o("QType", "1", "QContent", s(q, "Answer"))),
                "ExplainList", Collections.singletonList(o("QType", "1", "QContent", s(q, "Explain"))),
                "SbjChoice", q.has("Choices") ? q.get("Choices") : new JsonArray(), "UserAnswerImageList", new JsonArray(),
                "LessonData", lesson == null ? new JsonObject() : o("LessonId", i(lesson, "LessonId"),
                        "LessonName", s(lesson, "LessonName"), "TsTopUrl", s(lesson, "TsTopUrl"), "MidPath", s(lesson, "MidPath"),
                        "HighPath", s(lesson, "MidPath"), "SubjectId", i(lesson, "SubjectId"), "IsAllow", 1),
                "IsActive", "1", "ExpendData", new JsonArray());
    }

    private static JsonArray content(JsonObject q) {
        JsonArray list = new JsonArray();
        list.add(o("QType", "1", "QContent", s(q, "SbjContent")));
        if (!s(q, "Image").isEmpty()) {
            list.add(o("QType", "2", "QContent", s(q, "Image")));
        }
        return list;
    }

    /** A ZYTiKuKaoShi reply with the given questions. */
    private JsonObject exam(JsonObject u, List<JsonObject> qs, JsonObject answers) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject q : qs) {
            out.add(tk(u, q, answers));
        }
        JsonObject r = ok("ResultData", out);
        r.add("ExpendData", new JsonArray());
        r.add("VideoData", new JsonArray());
        return r;
    }

    /** GetExamPaperQuestionList(s): a paper's questions in the answer sheet's form. */
    private JsonObject paperQuestions(LocalServer.Call c, boolean filtered) {
        JsonObject u = st.user(c);
        List<JsonObject> qs;
        JsonObject p = Store.byId(st.papers, "PaperId", c.i("PaperId"));
        if (filtered && c.i("ShouCangTypeId") > 0) {
            qs = bySubject(Json.list(u, "favorites"), c.i("SubjectID"));
        } else if (filtered && c.i("CuoTiTypeId") > 0) {
            qs = bySubject(Json.list(u, "errors"), c.i("SubjectID"));
        } else if (p != null) {
            qs = top(p);
        } else {
            throw new Fail("1004", "试卷不存在");
        }
        JsonObject saved = p == null ? null : savedRecord(u, i(p, "PaperId"));
        if (c.i("IsReDo") == 1 && saved != null) {
            st.records.remove(saved);
            saved = null;
        }
        JsonObject onlyFrom = c.i("OnlyError") > 0 && c.i("Rid") > 0 ? own(u, c.i("Rid")) : null;
        List<JsonObject> flat = leaves(qs);
        if (onlyFrom != null) {
            flat = filter(flat, onlyFrom.getAsJsonObject("Answers"), true);
        }
        List<JsonObject> data = new ArrayList<>();
        for (JsonObject q : flat) {
            data.add(qb(u, q, data.size() + 1, saved));
        }
        JsonObject r = ok("Data", data);
        r.addProperty("PaperId", p == null ? c.i("PaperId") : i(p, "PaperId"));
        r.addProperty("IsBaoCun", saved == null ? "0" : "1");
        r.addProperty("ShengYuShiJian", saved == null ? "" : String.valueOf(i(saved, "TakeTime")));
        r.addProperty("TimeLimit", p == null ? 0 : d(p, "KaoShiTime"));
        return r;
    }

    /** One question in the answer sheet's form (QuestionsBean), with statistics over all records. */
    private JsonObject qb(JsonObject u, JsonObject q, int no, JsonObject saved) {
        int all = 0, right = 0, mine = 0, mineRight = 0;
        Map<String, Integer> wrong = new HashMap<>();
        String last = "";
        for (JsonObject r : st.records) {
            JsonObject a = r.getAsJsonObject("Answers").getAsJsonObject(s(q, "SbjId"));
            if (a == null || s(r, "IsBaoCun").equals("1")) {
                continue;
            }
            all++;
            right += Json.b(a, "Right") ? 1 : 0;
            if (!Json.b(a, "Right")) {
                wrong.merge(s(a, "Answer"), 1, Integer::sum);
            }
            if (u != null && s(r, "UserGroupId").equals(s(u, "UserGroupId"))) {
                mine++;
                mineRight += Json.b(a, "Right") ? 1 : 0;
                last = s(a, "Answer");
            }
        }
        if (saved != null && saved.getAsJsonObject("Answers").has(s(q, "SbjId"))) {
            last = s(saved.getAsJsonObject("Answers").getAsJsonObject(s(q, "SbjId")), "Answer");
        }
        String common = "";
        for (Map.Entry<String, Integer> e : wrong.entrySet()) {
            common = common.isEmpty() || e.getValue() > wrong.get(common) ? e.getKey() : common;
        }
        JsonArray contentList = content(q);
        JsonObject whole = parent.get(i(q, "SbjId"));
        if (whole != null) {
            JsonArray withMaterial = content(whole);
            withMaterial.addAll(contentList);
            contentList = withMaterial;
        }
        return o("SbjId", i(q, "SbjId"), "TiHao", no, "SbjType", i(q, "SbjType"), "SbjTypeName", s(q, "SbjTypeName"),
                "SbjNanDu", s(q, "Nandu"), "ShouCangId", String.valueOf(favoriteId(u, i(q, "SbjId"))), "YongShiTime", 0,
                "SbjContentList", contentList, "SbjChoice", q.has("Choices") ? q.get("Choices") : new JsonArray(),
                "ExplainList", Collections.singletonList(o("QType", "1", "QContent", s(q, "Explain"))),
                "KaoDianList", Collections.singletonList(o("KaoDianName", chapter(i(q, "ZhangJieId")) == null ? ""
                        : s(chapter(i(q, "ZhangJieId")), "ZhangJieName"))),
                "Answer", s(q, "Answer"), "LastAnswer", last, "Score", s(q, "Score"), "DoCount", all, "RightCount", right,
                "UserAllCount", mine, "UserRightCount", mineRight, "QuanZhanZuoDa", String.valueOf(all),
                "QuanZhanRightRate", all == 0 ? "0%" : (right * 100 / all) + "%", "YiCuoXiang", common);
    }

    /** The questions whose answer in the record is wrong (or missing), keeping composites' wrong subs. */
    private List<JsonObject> filter(List<JsonObject> qs, JsonObject answers, boolean wrongOnly) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject q : qs) {
            List<JsonObject> subs = Json.list(q, "Sub");
            if (subs.isEmpty()) {
                JsonObject a = answers.getAsJsonObject(s(q, "SbjId"));
                if (a == null || Json.b(a, "Right") != wrongOnly) {
                    out.add(q);
                }
            } else {
                JsonObject copy = q.deepCopy();
                copy.add("Sub", Json.arr(filter(subs, answers, wrongOnly)));
                if (copy.getAsJsonArray("Sub").size() > 0) {
                    out.add(copy);
                }
            }
        }
        return out;
    }

    /** The questions listed in favourites or the error book, of one subject (0: all). */
    private List<JsonObject> bySubject(List<JsonObject> entries, int subjectId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject e : bySubjectEntries(entries, subjectId)) {
            JsonObject q = index.get(i(e, "SbjId"));
            if (q != null) {
                out.add(q);
            }
        }
        return out;
    }

    private List<JsonObject> bySubjectEntries(List<JsonObject> entries, int subjectId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject e : entries) {
            if (subjectId == 0 || i(e, "SubjectId") == subjectId) {
                out.add(e);
            }
        }
        return out;
    }

    /** Count of favourites or error-book entries per subject of an exam (Data of ZYCollection). */
    private List<JsonObject> counts(List<JsonObject> entries, int examId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject sj : subjects(Store.byId(st.subjects, "SubjectId", examId) != null ? 0 : examId)) {
            if (Store.byId(st.subjects, "SubjectId", examId) != null && i(sj, "SubjectId") != examId) {
                continue;
            }
            out.add(o("SubjectId", i(sj, "SubjectId"), "SubjectName", s(sj, "SubjectName"),
                    "Count", bySubjectEntries(entries, i(sj, "SubjectId")).size()));
        }
        return out;
    }

    private static List<JsonObject> list(JsonArray a) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : a) {
            out.add(e.getAsJsonObject());
        }
        return out;
    }

    private static JsonArray arr(JsonObject o, String key) {
        Json.list(o, key);
        return o.getAsJsonArray(key);
    }

    private int favoriteId(JsonObject u, int sbjId) {
        if (u == null) {
            return 0;
        }
        JsonObject f = Store.byId(Json.list(u, "favorites"), "SbjId", sbjId);
        return f == null ? 0 : i(f, "ShouCangId");
    }

    private JsonObject favorite(JsonObject u, JsonObject q, int paperId) {
        JsonObject f = Store.byId(Json.list(u, "favorites"), "SbjId", i(q, "SbjId"));
        if (f == null) {
            f = o("ShouCangId", st.nextId("favorite", 700), "SbjId", i(q, "SbjId"), "SubjectId", i(q, "SubjectId"),
                    "PaperId", paperId, "Time", Store.now());
            arr(u, "favorites").add(f);
        }
        return f;
    }

    private void unfavorite(JsonObject u, int id) {
        JsonObject f = Store.find(Json.list(u, "favorites"), "ShouCangId", id, "收藏");
        arr(u, "favorites").remove(f);
    }

    /** Adds a wrongly answered question to the error book, or takes a rightly answered one out of it. */
    private void book(JsonObject u, JsonObject q, boolean right, int paperId, boolean keepRight) {
        JsonObject e = Store.byId(Json.list(u, "errors"), "SbjId", i(q, "SbjId"));
        if (!right && e == null) {
            arr(u, "errors").add(o("SbjId", i(q, "SbjId"), "SubjectId", i(q, "SubjectId"), "PaperId", paperId, "Time", Store.now()));
        } else if (right && e != null && !keepRight) {
            arr(u, "errors").remove(e);
        }
    }

    private void unbook(JsonObject u, int sbjId) {
        JsonObject e = Store.find(Json.list(u, "errors"), "SbjId", sbjId, "错题");
        arr(u, "errors").remove(e);
    }

    private JsonObject report(LocalServer.Call c, JsonObject u) {
        question(c.i("SbjId"));
        st.feedback.add(o("UserGroupId", u == null ? "" : s(u, "UserGroupId"), "PaperId", c.i("PaperId"),
                "SbjId", c.i("SbjId"), "CreateTime", Store.now(), "ContentYiJian", "试题纠错"));
        return doneShown("感谢您的反馈");
    }

    // ---- chapters and generated papers

    /** KaoDianBean.Data: the subjects of an exam with their chapters and the user's progress. */
    private List<JsonObject> kaoDian(JsonObject u, int examId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject sj : subjects(examId)) {
            List<JsonObject> chapters = chapters(u, i(sj, "SubjectId"), 0);
            int done = 0, all = 0;
            for (JsonObject ch : chapters) {
                done += i(ch, "YiZuoCount");
                all += i(ch, "ZongCount");
            }
            out.add(o("SubjectId", s(sj, "SubjectId"), "SubjectName", s(sj, "SubjectName"), "YiZuoCount", String.valueOf(done),
                    "ZongCount", String.valueOf(all), "ZhangJieList", chapters));
        }
        return out;
    }

    private List<JsonObject> chapters(JsonObject u, int subjectId, int examId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject ch : st.chapters) {
            JsonObject sj = Store.byId(st.subjects, "SubjectId", i(ch, "SubjectId"));
            if ((subjectId == 0 || i(ch, "SubjectId") == subjectId) && (examId == 0 || sj != null && i(sj, "ExamId") == examId)) {
                List<JsonObject> qs = leaves(inChapter(i(ch, "ZhangJieId")));
                int done = 0;
                for (JsonObject q : qs) {
                    done += answered(u, i(q, "SbjId")) ? 1 : 0;
                }
                out.add(o("ZhangJieId", s(ch, "ZhangJieId"), "ZhangJieName", s(ch, "ZhangJieName"), "SubjectId", s(ch, "SubjectId"),
                        "YiZuoCount", String.valueOf(done), "ZongCount", String.valueOf(qs.size())));
            }
        }
        return out;
    }

    private List<JsonObject> inChapter(int chapterId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject q : st.questions) {
            if (i(q, "ZhangJieId") == chapterId) {
                out.add(q);
            }
        }
        return out;
    }

    private boolean answered(JsonObject u, int sbjId) {
        if (u == null) {
            return false;
        }
        for (JsonObject r : st.records) {
            if (s(r, "UserGroupId").equals(s(u, "UserGroupId")) && r.getAsJsonObject("Answers").has(String.valueOf(sbjId))) {
                return true;
            }
        }
        return false;
    }

    /** A paper of a chapter's questions, the ones the user has not answered first (at most 10). */
    private JsonObject chapterPaper(JsonObject u, int subjectId, int chapterId) {
        JsonObject ch = chapter(chapterId);
        if (ch == null) {
            throw new Fail("1004", "章节不存在");
        }
        List<JsonObject> qs = inChapter(chapterId);
        List<JsonObject> fresh = new ArrayList<>();
        List<JsonObject> seen = new ArrayList<>();
        for (JsonObject q : qs) {
            (answered(u, i(q, "SbjId")) ? seen : fresh).add(q);
        }
        fresh.addAll(seen);
        return newPaper(u, s(ch, "ZhangJieName"), subjectId > 0 ? subjectId : i(ch, "SubjectId"), fresh.subList(0, Math.min(10, fresh.size())));
    }

    /** A paper of a subject's (or an exam's) questions: wrong ones first, then unanswered, then the rest. */
    private JsonObject smartPaper(JsonObject u, int examId, int subjectId) {
        List<JsonObject> wrong = new ArrayList<>(), fresh = new ArrayList<>(), rest = new ArrayList<>();
        int subject = Store.byId(st.subjects, "SubjectId", subjectId) != null ? subjectId
                : Store.byId(st.subjects, "SubjectId", examId) != null ? examId : 0;
        int exam = subject == 0 ? (examId > 0 ? examId : subjectId) : 0;
        for (JsonObject q : st.questions) {
            JsonObject sj = Store.byId(st.subjects, "SubjectId", i(q, "SubjectId"));
            if (subject != 0 ? i(q, "SubjectId") != subject : sj == null || exam != 0 && i(sj, "ExamId") != exam) {
                continue;
            }
            if (Store.byId(Json.list(u, "errors"), "SbjId", i(q, "SbjId")) != null) {
                wrong.add(q);
            } else if (!answered(u, i(q, "SbjId"))) {
                fresh.add(q);
            } else {
                rest.add(q);
            }
        }
        wrong.addAll(fresh);
        wrong.addAll(rest);
        if (wrong.isEmpty()) {
            throw new Fail("1004", "暂无试题");
        }
        JsonObject sj = Store.byId(st.subjects, "SubjectId", i(wrong.get(0), "SubjectId"));
        return newPaper(u, "智能组卷 · " + s(sj, "SubjectName"), i(sj, "SubjectId"), wrong.subList(0, Math.min(10, wrong.size())));
    }

    private JsonObject newPaper(JsonObject u, String name, int subjectId, List<JsonObject> qs) {
        if (qs.isEmpty()) {
            throw new Fail("1004", "暂无试题");
        }
        JsonObject sj = Store.find(st.subjects, "SubjectId", subjectId, "科目");
        List<Integer> ids = new ArrayList<>();
        for (JsonObject q : qs) {
            ids.add(i(q, "SbjId"));
        }
        JsonObject p = o("PaperId", st.nextId("paper", 80000), "PaperName", name, "ExamId", i(sj, "ExamId"),
                "SubjectId", subjectId, "PaperType", 3, "KaoShiTime", Math.max(10, ids.size() * 2), "PaperStar", "3",
                "PaperDec", "共" + ids.size() + "题，按章节组卷", "Owner", s(u, "UserGroupId"), "Sbj", ids,
                "UpdateDate", Store.now());
        p.addProperty("HeGeFen", num(Math.round(sum(p) * 0.6)));
        st.papers.add(p);
        return p;
    }

    /** The paper summary of the build-a-paper replies. */
    private JsonObject paperInfo(JsonObject p) {
        return o("PaperId", s(p, "PaperId"), "LanMuName", s(p, "PaperName"), "KaoShiTime", s(p, "KaoShiTime"),
                "ZongTiShu", String.valueOf(leaves(p).size()), "ManFen", num(sum(p)), "HeGeFen", s(p, "HeGeFen"),
                "PaperDec", s(p, "PaperDec"));
    }

    /** A row of the paper lists (LiNianAndMoNiSubjectBean.DataBean, ZYModeBean PaperListBean). */
    private JsonObject paperRow(JsonObject u, JsonObject p) {
        JsonObject sj = Store.byId(st.subjects, "SubjectId", i(p, "SubjectId"));
        JsonObject saved = u == null ? null : savedRecord(u, i(p, "PaperId"));
        JsonObject last = u == null ? null : lastDone(u, i(p, "PaperId"));
        int takers = 0;
        for (JsonObject r : st.records) {
            takers += i(r, "PaperId") == i(p, "PaperId") && !s(r, "IsBaoCun").equals("1") ? 1 : 0;
        }
        return o("PaperId", s(p, "PaperId"), "PaperName", s(p, "PaperName"), "SubjectId", i(p, "SubjectId"),
                "SubjectName", sj == null ? "" : s(sj, "SubjectName"), "UpdateDate", s(p, "UpdateDate"),
                "Time", s(p, "UpdateDate").replace('-', '/'), "IsTrue", last == null ? "0" : "1", "TimeLimit", s(p, "KaoShiTime"),
                "YiZuoTiMuShu", saved == null ? "0" : String.valueOf(i(saved, "Answered")),
                "IsBaoCun", saved == null ? "0" : "1", "ZuoTiMoShi", "1", "PaperYiZuo", last == null ? "0" : "1",
                "KaoShiTiShu", String.valueOf(leaves(p).size()), "KaoShiTime", s(p, "KaoShiTime"), "ManFen", num(sum(p)),
                "HeGeFen", s(p, "HeGeFen"), "PaperStar", s(p, "PaperStar").isEmpty() ? "3" : s(p, "PaperStar"),
                "PaperCiShu", String.valueOf(takers), "PaperDec", s(p, "PaperDec"), "IsBaoMing", 0,
                "GongYouTiShuCont", leaves(p).size(), "ShengYuShiJian", saved == null ? "" : String.valueOf(i(saved, "TakeTime")),
                "RId", last == null ? 0 : i(last, "RId"), "IsBuKao", 0,
                "DeFen", last == null ? "" : num(d(last, "MyScore")), "ZhengQueLv", last == null || i(last, "QuestionCount") == 0 ? 0
                        : i(last, "RightCount") * 100 / i(last, "QuestionCount"),
                "KaoShiYongShi", last == null ? 0 : i(last, "TakeTime") / 60, "QunZhanPingJunFen", 0, "Years", i(p, "Years"),
                "LeiXingName", TYPE_NAMES[Math.min(5, Math.max(0, i(p, "PaperType")))], "Isrem", s(p, "Isrem"),
                "EnlistNumber", 0, "KaoShiShiJianXianZhi", 0);
    }

    /** Days until each exam (DownTimeBean.Data); examId 0: every exam. */
    private List<JsonObject> days(int examId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject ex : Json.list(st.seed, "exams")) {
            if (examId == 0 || i(ex, "ExamId") == examId) {
                Date date = parse(s(ex, "ExamDate"));
                long left = (date.getTime() - System.currentTimeMillis()) / 86400000L;
                out.add(o("ExamId", s(ex, "ExamId"), "ExamName", s(ex, "ExamName"), "Days", (int) Math.max(0, left + 1)));
            }
        }
        return out;
    }

    // ---- records

    private List<JsonObject> records(JsonObject u, int examId, int paperId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : st.records) {
            if (s(r, "UserGroupId").equals(s(u, "UserGroupId")) && (examId == 0 || i(r, "ExamId") == examId
                    || i(r, "SubjectId") == examId) && (paperId == 0 || i(r, "PaperId") == paperId)) {
                out.add(r);
            }
        }
        return out;
    }

    private JsonObject own(JsonObject u, int rid) {
        JsonObject r = Store.byId(st.records, "RId", rid);
        return r != null && s(r, "UserGroupId").equals(s(u, "UserGroupId")) ? r : null;
    }

    private JsonObject savedRecord(JsonObject u, int paperId) {
        for (JsonObject r : records(u, 0, paperId)) {
            if (s(r, "IsBaoCun").equals("1")) {
                return r;
            }
        }
        return null;
    }

    private JsonObject lastDone(JsonObject u, int paperId) {
        JsonObject last = null;
        for (JsonObject r : records(u, 0, paperId)) {
            last = s(r, "IsBaoCun").equals("1") ? last : r;
        }
        return last;
    }

    private JsonObject firstDone(JsonObject u, int paperId) {
        for (JsonObject r : records(u, 0, paperId)) {
            if (!s(r, "IsBaoCun").equals("1")) {
                return r;
            }
        }
        return null;
    }

    /** The questions of a record: its paper's, or (error practice) the ones it answered. */
    private List<JsonObject> recordQuestions(JsonObject rec) {
        JsonObject p = Store.byId(st.papers, "PaperId", i(rec, "PaperId"));
        if (p != null) {
            return top(p);
        }
        List<JsonObject> out = new ArrayList<>();
        for (String id : rec.getAsJsonObject("Answers").keySet()) {
            JsonObject q = index.get(Json.toInt(id));
            JsonObject whole = q == null ? null : parent.get(i(q, "SbjId"));
            JsonObject shown = whole == null ? q : whole;
            if (shown != null && !out.contains(shown)) {
                out.add(shown);
            }
        }
        return out;
    }

    /**
     * Scores an answer list into a record. A save (IsSave "1") updates the paper's saved record; a
     * hand-in makes a finished record and puts wrong answers in the error book ("redo": right ones
     * leave it). paperId may name a subject (error-book practice).
     */
    private JsonObject submit(JsonObject u, int paperId, List<JsonObject> answers, String start, String stop,
                              boolean save, String lastIndex, String kind) {
        JsonObject p = Store.byId(st.papers, "PaperId", paperId);
        JsonObject sj = p != null ? Store.byId(st.subjects, "SubjectId", i(p, "SubjectId")) : Store.byId(st.subjects, "SubjectId", paperId);
        if (p == null && sj == null) {
            throw new Fail("1004", "试卷不存在");
        }
        JsonObject rec = p == null ? null : savedRecord(u, paperId);
        if (rec == null) {
            rec = o("RId", st.nextId("record", 10000), "UserGroupId", s(u, "UserGroupId"), "PaperId", paperId,
                    "Answers", new JsonObject(), "StartTime", Store.now());
            st.records.add(rec);
        }
        rec.addProperty("SubjectId", sj == null ? 0 : i(sj, "SubjectId"));
        rec.addProperty("ExamId", sj == null ? 0 : i(sj, "ExamId"));
        rec.addProperty("PaperName", p != null ? s(p, "PaperName") : s(sj, "SubjectName") + "错题练习");
        rec.addProperty("PaperType", p != null ? i(p, "PaperType") : 5);
        rec.addProperty("Kind", kind == null ? "paper" : kind);
        Date begin = parse(start);
        Date end = parse(stop);
        if (begin.getTime() > 0) {
            rec.addProperty("StartTime", Store.format(begin));
        }
        rec.addProperty("StopTime", Store.format(end.getTime() > 0 ? end : new Date()));
        rec.addProperty("TakeTime", (int) Math.max(0, ((end.getTime() > 0 ? end : new Date()).getTime()
                - parse(s(rec, "StartTime")).getTime()) / 1000));
        rec.addProperty("LastQuestionIndex", lastIndex);
        rec.addProperty("IsBaoCun", save ? "1" : "0");
        JsonObject given = rec.getAsJsonObject("Answers");
        for (JsonObject a : answers) {
            JsonObject q = index.get(Json.toInt(s(a, "SbjId")));
            if (q != null) {
                String text = a.has("Answer") ? s(a, "Answer") : s(a, "UserAnswer");
                given.add(s(q, "SbjId"), mark(q, text, s(a, "UserScore")));
            }
        }
        total(rec);
        if (!save) {
            for (String id : given.keySet()) {
                book(u, index.get(Json.toInt(id)), Json.b(given.getAsJsonObject(id), "Right"), paperId,
                        !"redo".equals(kind) && p != null);
            }
        }
        return rec;
    }

    /** Recomputes a record's score, counts and pass mark. */
    private void total(JsonObject rec) {
        JsonObject given = rec.getAsJsonObject("Answers");
        JsonObject p = Store.byId(st.papers, "PaperId", i(rec, "PaperId"));
        List<JsonObject> qs = p != null ? leaves(p) : new ArrayList<JsonObject>();
        if (p == null) {
            for (String id : given.keySet()) {
                qs.add(index.get(Json.toInt(id)));
            }
        }
        double sum = 0, mine = 0;
        int right = 0;
        for (JsonObject q : qs) {
            sum += d(q, "Score");
            JsonObject a = given.getAsJsonObject(s(q, "SbjId"));
            if (a != null) {
                mine += d(a, "Score");
                right += Json.b(a, "Right") ? 1 : 0;
            }
        }
        rec.addProperty("SumScore", sum);
        rec.addProperty("MyScore", mine);
        rec.addProperty("RightCount", right);
        rec.addProperty("QuestionCount", qs.size());
        rec.addProperty("Answered", given.size());
        rec.addProperty("PassScore", p == null || s(p, "HeGeFen").isEmpty() ? Math.round(sum * 0.6) : d(p, "HeGeFen"));
    }

    /** ZYTiKuKaoShi.RecordData of a record. */
    private static JsonObject recordData(JsonObject rec) {
        int count = i(rec, "QuestionCount");
        return o("RId", s(rec, "RId"), "QuestionCount", String.valueOf(count),
                "Accuracy", count == 0 ? 0.0 : i(rec, "RightCount") * 100.0 / count, "TakeTime", (double) i(rec, "TakeTime"),
                "MyScore", d(rec, "MyScore"), "PassScore", d(rec, "PassScore"), "SumScore", d(rec, "SumScore"));
    }

    /** The reply of a hand-in: the scored questions and the record's report. */
    private JsonObject commitReply(JsonObject u, JsonObject rec) {
        JsonObject r = exam(u, recordQuestions(rec), rec.getAsJsonObject("Answers"));
        r.addProperty("PaperId", i(rec, "PaperId"));
        r.addProperty("ExamRecordId", i(rec, "RId"));
        r.add("RecordData", recordData(rec));
        r.addProperty("Score", d(rec, "MyScore"));
        return r;
    }

    /** Per question type of a paper: [questions, right answers in the record, points]. */
    private Map<String, double[]> byType(JsonObject p, JsonObject answers) {
        Map<String, double[]> out = new LinkedHashMap<>();
        for (JsonObject q : leaves(p)) {
            double[] row = out.computeIfAbsent(s(q, "SbjTypeName"), k -> new double[3]);
            row[0]++;
            JsonObject a = answers == null ? null : answers.getAsJsonObject(s(q, "SbjId"));
            row[1] += a != null && Json.b(a, "Right") ? 1 : 0;
            row[2] += d(q, "Score");
        }
        return out;
    }

    private JsonObject history(JsonObject u, int examId, int subjectId, int paperType) {
        List<JsonObject> out = new ArrayList<>();
        List<JsonObject> mine = records(u, examId, 0);
        Collections.reverse(mine);
        for (JsonObject r : mine) {
            if ((paperType <= 0 || paperType > 5 || i(r, "PaperType") == paperType) && (subjectId == 0 || i(r, "SubjectId") == subjectId)) {
                out.add(recordRow(r));
            }
        }
        return ok("Data", out);
    }

    /** A row of ZYHistoricalTest.Data. */
    private JsonObject recordRow(JsonObject r) {
        boolean saved = s(r, "IsBaoCun").equals("1");
        JsonObject p = Store.byId(st.papers, "PaperId", i(r, "PaperId"));
        return o("PaperId", i(r, "PaperId"), "PaperName", s(r, "PaperName"),
                "PaperTypeName", TYPE_NAMES[Math.min(5, Math.max(0, i(r, "PaperType")))], "RId", s(r, "RId"),
                "LastId", s(r, "LastQuestionIndex"), "State", saved ? "继续做题" : "查看报告", "UserGroupId", s(r, "UserGroupId"),
                "AllNum", String.valueOf(i(r, "QuestionCount")), "ExamTime", s(r, "StopTime"), "IsBaoCun", saved ? "1" : "0",
                "IsRec", "0", "KaoShiTime", p == null ? "" : s(p, "KaoShiTime"), "Num", String.valueOf(i(r, "Answered")),
                "ReallyNum", String.valueOf(i(r, "RightCount")), "ShengYuShiJian", String.valueOf(i(r, "TakeTime")),
                "ZuoTiMoShi", s(r, "ZuoTiMoShi").isEmpty() ? "1" : s(r, "ZuoTiMoShi"), "YiZuoTiMuShu", String.valueOf(i(r, "Answered")),
                "MyScore", num(d(r, "MyScore")), "SumScore", num(d(r, "SumScore")));
    }

    /** The study report page of a user (HTML body). */
    static String report(Store st, JsonObject u) {
        int n = 0;
        double score = 0;
        StringBuilder rows = new StringBuilder();
        for (JsonObject r : st.records) {
            if (s(r, "UserGroupId").equals(s(u, "UserGroupId")) && !s(r, "IsBaoCun").equals("1")) {
                n++;
                score += d(r, "SumScore") == 0 ? 0 : d(r, "MyScore") * 100 / d(r, "SumScore");
                rows.append("<br>").append(s(r, "PaperName")).append("：").append(num(d(r, "MyScore")))
                        .append("/").append(num(d(r, "SumScore")));
            }
        }
        int minutes = 0;
        JsonObject study = AccountApi.obj(u, "study");
        for (String day : study.keySet()) {
            minutes += Json.i(study, day);
        }
        return "已交卷 " + n + " 份，平均得分率 " + (n == 0 ? 0 : Math.round(score / n)) + "%，累计学习 " + minutes + " 分钟" + rows;
    }

    // ---- values

    static String num(double v) {
        return v == Math.rint(v) ? String.valueOf((long) v) : String.valueOf(Math.round(v * 10) / 10.0);
    }

    private static String minutes(int seconds) {
        return String.format("%02d:%02d", seconds / 60, seconds % 60);
    }

    /** A time in any of the app's forms; the epoch when there is none. */
    static Date parse(String v) {
        for (String pattern : new String[]{"yyyy-MM-dd HH:mm:ss", "yyyy年MM月dd日  HH:mm:ss", "yyyy年MM月dd日 HH:mm:ss",
                "yyyy/MM/dd HH:mm:ss", "yyyy/MM/ddHH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd"}) {
            try {
                SimpleDateFormat f = new SimpleDateFormat(pattern, Locale.CHINA);
                f.setLenient(false);
                return f.parse(v.trim());
            } catch (ParseException ignored) {
                // next form
            }
        }
        return new Date(0);
    }

    /** "yyyy/MM/ddHH:mm:ss", the form the message list compares. */
    static String slashTime(String v) {
        Date date = parse(v);
        return date.getTime() == 0 ? "" : new SimpleDateFormat("yyyy/MM/ddHH:mm:ss", Locale.CHINA).format(date);
    }
}
