/*
 * Describes one lesson entry as a flat bean. It holds column and directory ids with their names,
 * exam and subject ids, HF address parts, live address parts, play URLs by speed and quality,
 * booking state and display text. Each property has a getter that returns what its setter stored,
 * with no validation or cross-field logic. int fields read 0 and String fields read null until
 * set, while isRecord starts explicitly false.
 */
package com.zalronix.kuaiji.httpbean;

/**
 * 直播列表Bean
 */

public class LiveListBean {
    /**
     * The column ids are primitive int, so an entry whose ids were never set reports 0 for each.
     * That 0 cannot be told apart from a stored 0.
     */
    private int EFourColumnID;//四级ID
    private String EFourColumnIDName;//四级_名称
    private int EFiveColumnID;//五级ID
    private String EFiveColumnIDName;//五级_名称
    private int ESixColumnID;//六级ID
    private String ESixColumnIDName;//六级_名称
    /**
     * The HF fields hold address parts, status, token and duration, all as text. HFDuration is a
     * String, so reading it as a number needs parsing, and none of these parts is joined into a
     * URL inside this class.
     */
    private String HFStatus;//回放地址状态
    private String HFDomain;//回放域名
    private String HFServiceType;//回放服务类别
    private String HFNum;//回放用户编号
    private String HFUrl;//回放网址
    private String HFToken;//回放Token
    private String HFDuration;//回放时长
    private String HFType;//回放来源

    private String KeShi;//课时
    /**
     * Booking and subscription states and the booking count are all Strings. No comparison or
     * parsing happens here, so readers must match whatever encoding the code that fills the bean
     * uses.
     */
    private String YuYueState;//预约状态
    private String DingYueState;//订阅状态
    private String YuYueCount;//预约人数

    public String getYuYueState() {
        return YuYueState;
    }

    public void setYuYueState(String value) {
        this.YuYueState = value;
    }

    public String getDingYueState() {
        return DingYueState;
    }

    public void setDingYueState(String value) {
        this.DingYueState = value;
    }

    public String getYuYueCount() {
        return YuYueCount;
    }

    public void setYuYueCount(String value) {
        this.YuYueCount = value;
    }

    /**
     * ClassId is declared below its accessors. Java resolves instance fields regardless of
     * declaration order, so moving the declaration has no effect on these methods.
     */
    public int getClassId() {
        return ClassId;
    }

    public void setClassId(int value) {
        this.ClassId = value;
    }

    private int ClassId;
    private int ShouCangId;//收藏ID
    private int EDirectoryID;//目录ID
    private String EDirectoryIDName;//目录_名称
    private int EExamId;//考试ID
    private String EExamIdName;//考试_名称
    private int ESubjectId;//科目ID
    /**
     * IsHaveLearned is an int rather than a boolean, so nothing here limits it to two values; any
     * int may be stored and read back.
     */
    private int IsHaveLearned;//(是否已观看)
    private String ESubjectIdName;//科目_名称
    private String LiveTime;//开播时间
    /**
     * The explicit false matches the boolean default. Because the accessors are isRecord and
     * setRecord, JavaBeans tools see a property named record, not isRecord.
     */
    private boolean isRecord = false;//直播是否录制

    private String LiveTypeName;//直播类型名称
    private String TableId;//表ID

    /**
     * Domain, ServiceType and Num parallel HFDomain, HFServiceType and HFNum in naming, but they
     * are separate strings. Setting one group never touches the other.
     */
    private String Domain;
    private String ServiceType;
    private String Num;
    private String Code;
    private String UserName;
    private String PlayText;
    /**
     * ExamId and SubjectId sit alongside EExamId and ESubjectId as separate fields with separate
     * accessors, so setting one never updates its counterpart.
     */
    private int ExamId;
    private String ExamName;
    private String IsShowRenShu;

    private String TypeLiveId;
    private int ClassType;
    private String ClassTypeName;

    private int SubjectId;

    private String ShiChang;

    /**
     * IsAllow, PlayPosition and CloseDown are int, so any that were never set read 0. No unit or
     * range for PlayPosition is enforced here.
     */
    private int IsAllow;
    private int PlayPosition;
    private int CloseDown;
    private String LessonName;
    private int LessonId;
    private String LiveState;

    /**
     * The addresses for 1.5x speed, 2x speed, HighPath and MidPath are independent strings.
     * Choosing among them, and handling one that is null, is left to the caller.
     */
    private String OnePointHalfPath;    //1.5倍播放地址
    private String TwoPath;             //2倍播放地址
    private String HighPath;        //高清

    private String LiveClassName;   //直播课
    private String StartTime;   //开始时间
    private String EndTime;     //结束时间
    private String ZhiBoUrl;
    private String MidPath;     //标清

    private String TsTopUrl;

    public String getTsTopUrl() {
        return TsTopUrl;
    }

    public void setTsTopUrl(String TsTopUrl) {
        this.TsTopUrl = TsTopUrl;
    }


    public String getMidPath() {
        return MidPath;
    }

    public void setMidPath(String MidPath) {
        this.MidPath = MidPath;
    }

    public String getHighPath() {
        return HighPath;
    }

    public void setHighPath(String HighPath) {
        this.HighPath = HighPath;
    }

    public String getOnePointHalfPath() {
        return OnePointHalfPath;
    }

    public void setOnePointHalfPath(String OnePointHalfPath) {
        this.OnePointHalfPath = OnePointHalfPath;
    }

    public String getTwoPath() {
        return TwoPath;
    }

    public void setTwoPath(String TwoPath) {
        this.TwoPath = TwoPath;
    }


    public int getCloseDown() {
        return CloseDown;
    }

    public void setCloseDown(int closeDown) {
        this.CloseDown = closeDown;
    }

    //播放位置
    public int getPlayPosition() {
        return PlayPosition;
    }

    public void setPlayPosition(int value) {
        this.PlayPosition = value;
    }


    public int getIsAllow() {
        return IsAllow;
    }

    public void setIsAllow(int value) {
        this.IsAllow = value;
    }

    /**
     * LiveShareUrl is read here although it is declared further down, which Java allows for
     * instance fields referenced inside methods.
     */
    public String getLiveShareUrl() {
        return LiveShareUrl;
    }

    public void setLiveShareUrl(String value) {
        this.LiveShareUrl = value;
    }

    private String LiveShareUrl;  //分享

    public String getLiveState() {
        return LiveState;
    }

    public void setLiveState(String value) {
        this.LiveState = value;
    }

    public int getLessonId() {
        return LessonId;
    }

    public void setLessonId(int value) {
        this.LessonId = value;
    }

    public String getLessonName() {
        return LessonName;
    }

    public void setLessonName(String value) {
        this.LessonName = value;
    }


    public String getShiChang() {
        return ShiChang;
    }

    public void setShiChang(String value) {
        this.ShiChang = value;
    }

    public int getSubjectId() {
        return SubjectId;
    }

    public void setSubjectId(int value) {
        this.SubjectId = value;
    }

    public int getClassType() {
        return ClassType;
    }

    public void setClassType(int value) {
        this.ClassType = value;
    }

    public String getClassTypeName() {
        return ClassTypeName;
    }

    public void setClassTypeName(String value) {
        this.ClassTypeName = value;
    }

    public int getShouCangId() {
        return ShouCangId;
    }

    public void setShouCangId(int value) {
        this.ShouCangId = value;
    }

    public int getEDirectoryID() {
        return EDirectoryID;
    }

    public void setEDirectoryID(int value) {
        this.EDirectoryID = value;
    }

    public String getEDirectoryIDName() {
        return EDirectoryIDName;
    }

    public void setEDirectoryIDName(String value) {
        this.EDirectoryIDName = value;
    }

    public int getEExamId() {
        return EExamId;
    }

    public void setEExamId(int value) {
        this.EExamId = value;
    }

    public String getEExamIdName() {
        return EExamIdName;
    }

    public void setEExamIdName(String value) {
        this.EExamIdName = value;
    }

    public int getESubjectId() {
        return ESubjectId;
    }

    public void setESubjectId(int value) {
        this.ESubjectId = value;
    }

    public int getEFourColumnID() {
        return EFourColumnID;
    }

    public void setEFourColumnID(int value) {
        this.EFourColumnID = value;
    }

    public String getEFourColumnIDName() {
        return EFourColumnIDName;
    }

    public void setEFourColumnIDName(String value) {
        this.EFourColumnIDName = value;
    }

    public int getEFiveColumnID() {
        return EFiveColumnID;
    }

    public void setEFiveColumnID(int value) {
        this.EFiveColumnID = value;
    }

    public String getEFiveColumnIDName() {
        return EFiveColumnIDName;
    }

    public void setEFiveColumnIDName(String value) {
        this.EFiveColumnIDName = value;
    }

    public int getESixColumnID() {
        return ESixColumnID;
    }

    public void setESixColumnID(int value) {
        this.ESixColumnID = value;
    }

    public String getESixColumnIDName() {
        return ESixColumnIDName;
    }

    public void setESixColumnIDName(String value) {
        this.ESixColumnIDName = value;
    }

    public String getHFStatus() {
        return HFStatus;
    }

    public void setHFStatus(String value) {
        this.HFStatus = value;
    }

    public String getHFDomain() {
        return HFDomain;
    }

    public void setHFDomain(String value) {
        this.HFDomain = value;
    }

    public String getHFServiceType() {
        return HFServiceType;
    }

    public void setHFServiceType(String value) {
        this.HFServiceType = value;
    }

    public String getHFNum() {
        return HFNum;
    }

    public void setHFNum(String value) {
        this.HFNum = value;
    }

    public String getHFUrl() {
        return HFUrl;
    }

    public void setHFUrl(String value) {
        this.HFUrl = value;
    }

    public String getHFToken() {
        return HFToken;
    }

    public void setHFToken(String value) {
        this.HFToken = value;
    }

    public String getHFDuration() {
        return HFDuration;
    }

    public void setHFDuration(String value) {
        this.HFDuration = value;
    }

    public String getHFType() {
        return HFType;
    }

    public void setHFType(String value) {
        this.HFType = value;
    }

    public int getIsHaveLearned() {
        return IsHaveLearned;
    }

    public void setIsHaveLearned(int value) {
        this.IsHaveLearned = value;
    }

    public String getKeShi() {
        return KeShi;
    }

    public void setKeShi(String value) {
        this.KeShi = value;
    }

    public String getESubjectIdName() {
        return ESubjectIdName;
    }

    public void setESubjectIdName(String value) {
        this.ESubjectIdName = value;
    }

    public String getLiveTime() {
        return LiveTime;
    }

    public void setLiveTime(String value) {
        this.LiveTime = value;
    }

    public boolean isRecord() {
        return isRecord;
    }

    public void setRecord(boolean record) {
        isRecord = record;
    }

    public String getLiveTypeName() {
        return LiveTypeName;
    }

    public void setLiveTypeName(String value) {
        this.LiveTypeName = value;
    }

    public String getTableId() {
        return TableId;
    }

    public void setTableId(String value) {
        this.TableId = value;
    }

    public String getLiveClassName() {
        return LiveClassName;
    }

    public void setLiveClassName(String value) {
        this.LiveClassName = value;
    }

    public String getZhiBoUrl() {
        return ZhiBoUrl;
    }

    public void setZhiBoUrl(String value) {
        this.ZhiBoUrl = value;
    }

    public String getStartTime() {
        return StartTime;
    }

    public void setStartTime(String value) {
        this.StartTime = value;
    }

    /**
     * StartTime and EndTime are plain Strings. Nothing here parses them or checks that the end
     * comes after the start.
     */
    public String getEndTime() {
        return EndTime;
    }

    public void setEndTime(String value) {
        this.EndTime = value;
    }

    public String getDomain() {
        return Domain;
    }

    public void setDomain(String value) {
        this.Domain = value;
    }

    public String getServiceType() {
        return ServiceType;
    }

    public void setServiceType(String value) {
        this.ServiceType = value;
    }

    public String getNum() {
        return Num;
    }

    public void setNum(String value) {
        this.Num = value;
    }

    public String getCode() {
        return Code;
    }

    public void setCode(String value) {
        this.Code = value;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String value) {
        this.UserName = value;
    }

    public String getPlayText() {
        return PlayText;
    }

    public void setPlayText(String value) {
        this.PlayText = value;
    }

    public int getExamId() {
        return ExamId;
    }

    public void setExamId(int value) {
        this.ExamId = value;
    }

    public String getExamName() {
        return ExamName;
    }

    public void setExamName(String value) {
        this.ExamName = value;
    }

    public String getIsShowRenShu() {
        return IsShowRenShu;
    }

    public void setIsShowRenShu(String value) {
        this.IsShowRenShu = value;
    }

    /**
     * TypeLiveId is a String, unlike the int ids above, so comparing it with them needs a
     * conversion, and a null or non-numeric value must be handled by the caller.
     */
    public String getTypeLiveId() {
        return TypeLiveId;
    }

    public void setTypeLiveId(String value) {
        this.TypeLiveId = value;
    }
}
