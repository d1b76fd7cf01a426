/*
 * Carries one paged list of records: paging counters, two free-text fields, and a list of DataBean
 * items reached through getData, which overrides the method of the same name in ZYBaseHttpBean.
 * Each DataBean is a flat record of forty-two fields, each with one getter and one setter and no
 * logic, so values pass through unchanged from whatever fills them to whatever reads them. Only
 * the field types differ. Integer fields may be null, String fields hold text even for counts and
 * times, and Object fields accept any type.
 */
package com.zalronix.kuaiji.httpbean;

import java.io.Serializable;
import java.util.ArrayList;

public class LiNianAndMoNiSubjectBean extends ZYBaseHttpBean {

    /**
     * The paging counters are boxed Integer, so each stays null until set. Unboxing one into an
     * int, as in int n = getTotalPages(), throws NullPointerException while it is still null.
     */
    private Integer haveNextPage;  //是否有下一页

    private Integer havePrePage;  //是否有前一页

    private Integer PageIndex;  //当前页

    private Integer PageSize;  //每页显示多少条

    private Integer totalPages;  //总共有多少页

    private Integer totalRecords;  //总条数

    /**
     * Total_Size and LikeClass are plain strings passed through as set. Nothing here derives them
     * from the paging counters or checks them against the counters.
     */
    private String Total_Size;

    private String LikeClass;

    public Integer getHaveNextPage() {
        return haveNextPage;
    }

    public void setHaveNextPage(Integer haveNextPage) {
        this.haveNextPage = haveNextPage;
    }

    public Integer getHavePrePage() {
        return havePrePage;
    }

    public void setHavePrePage(Integer havePrePage) {
        this.havePrePage = havePrePage;
    }

    public Integer getPageIndex() {
        return PageIndex;
    }

    public void setPageIndex(Integer value) {
        this.PageIndex = value;
    }

    public Integer getPageSize() {
        return PageSize;
    }

    public void setPageSize(Integer value) {
        this.PageSize = value;
    }

    public Integer getTotalPages() {
        return totalPages;
    }

    public void setTotalPages(Integer totalPages) {
        this.totalPages = totalPages;
    }

    public Integer getTotalRecords() {
        return totalRecords;
    }

    public void setTotalRecords(Integer totalRecords) {
        this.totalRecords = totalRecords;
    }


    /**
     * Holds the item list by reference. setData stores the caller's list as given and getData
     * returns that same object, so changes made through either side show in the bean, and a null
     * passed in comes back as null.
     */
    private ArrayList<DataBean> Data;

    /**
     * The annotation makes the compiler require a matching getData in ZYBaseHttpBean. Returning
     * ArrayList<DataBean> compiles only if the parent's return type is a supertype of it, so any
     * change to either signature must keep the two compatible.
     */
    @Override
    public ArrayList<DataBean> getData() {
        return Data;
    }

    public void setData(ArrayList<DataBean> data) {
        Data = data;
    }

    public String getTotal_Size() {
        return Total_Size;
    }

    public void setTotal_Size(String value) {
        this.Total_Size = value;
    }

    public String getLikeClass() {
        return LikeClass;
    }

    public void setLikeClass(String value) {
        this.LikeClass = value;
    }


    /**
     * Being static, DataBean can be created without an enclosing LiNianAndMoNiSubjectBean. Because
     * it is Serializable, Java serialization writes all of its fields, and an Object field holding
     * a value that is not Serializable makes writing fail with NotSerializableException.
     */
    public static class DataBean implements Serializable {
        private Integer SubjectId;
        /**
         * Object-typed fields such as SubjectName take any value. Code reading them must check the
         * runtime type, for example with instanceof, before casting, or it gets a
         * ClassCastException.
         */
        private Object SubjectName;
        private String UpdateDate;
        private String Time;
        private Object CurrentDate;
        private Integer EnlistNumber;   //报名人数
        /**
         * Three fields carry the same exam-time comment: KaoShiShiJianXianZhi as Integer, and
         * TimeLimit and KaoShiTime as String. Nothing here keeps them consistent, so set and read
         * the one the consumer expects.
         */
        private Integer KaoShiShiJianXianZhi;//考试时间
        private Object EndTime;//结束时间
        private Object StratTime;//开始时间
        private Object DirectoryId;
        private Object DirectoryName;
        private String IsTrue;
        private String TimeLimit;//考试时间
        /**
         * Counts here are typed differently. YiZuoTiMuShu and KaoShiTiShu are String,
         * YiZuoShiTiShu is Object, and GongYouTiShuCont is Integer, so arithmetic needs a
         * per-field conversion, such as Integer.parseInt on a String that may be null or blank.
         */
        private String YiZuoTiMuShu;  //已作题目数
        private String PaperName;
        private String PaperId;
        private String IsBaoCun; //是否保存试卷
        private String ZuoTiMoShi;//做题模式
        private String PaperYiZuo;
        private Object YiZuoShiTiShu;
        private String KaoShiTiShu;
        private String KaoShiTime;//考试时间
        private String ManFen;     //满分
        private String HeGeFen;
        private String PaperStar;  //试卷星星
        private String PaperCiShu;  //已作次数
        private String PaperDec;    //试卷描述
        /**
         * IsBaoMing and IsBuKao are Integer rather than boolean. Each is null when unset or holds
         * whatever number was stored, and the meaning of each number is not fixed in this class.
         */
        private Integer IsBaoMing;  //是否报名
        private Integer GongYouTiShuCont;    //共有试题数量
        private String ShengYuShiJian;    //剩余时间
        private Object YiZuoRenShu;     //已作人数
        /**
         * The accessors for RId and task_id follow those spellings exactly as getRId and
         * getTask_id. Under JavaBeans naming a getter like getRId, whose first two letters after
         * get are capitals, keeps the property name RId, so renaming a field or accessor changes
         * the property name that tools see.
         */
        private Integer RId;
        private Object task_id; //任务id
        private Integer IsBuKao;   //是否补考
        private Object DeFen;      //得分
        private Integer ZhengQueLv; //正确率
        private Integer KaoShiYongShi;     //考试用时
        private Integer QunZhanPingJunFen;  //群战平均分
        private Integer Years;              //考试年限
        private String LeiXingName;         //类型名称
        private String Isrem;
        private Object PaperOriginalName;


        /**
         * Every DataBean field is a reference type, so each getter returns null until its setter
         * is called, and afterwards returns exactly the value last stored.
         */
        public String getLeiXingName() {
            return LeiXingName;
        }

        public void setLeiXingName(String leiXingName) {
            LeiXingName = leiXingName;
        }

        public Integer getSubjectId() {
            return SubjectId;
        }

        public void setSubjectId(Integer value) {
            this.SubjectId = value;
        }

        public Object getSubjectName() {
            return SubjectName;
        }

        public void setSubjectName(Object value) {
            this.SubjectName = value;
        }

        public String getUpdateDate() {
            return UpdateDate;
        }

        public void setUpdateDate(String value) {
            this.UpdateDate = value;
        }

        public String getPaperName() {
            return PaperName;
        }

        public void setPaperName(String value) {
            this.PaperName = value;
        }

        public Object getPaperOriginalName() {
            return PaperOriginalName;
        }

        public void setPaperOriginalName(Object value) {
            this.PaperOriginalName = value;
        }

        public String getPaperId() {
            return PaperId;
        }

        public void setPaperId(String value) {
            this.PaperId = value;
        }

        public String getTime() {
            return Time;
        }

        public void setTime(String value) {
            this.Time = value;
        }

        public String getIsTrue() {
            return IsTrue;
        }

        public void setIsTrue(String value) {
            this.IsTrue = value;
        }

        public String getKaoShiTiShu() {
            return KaoShiTiShu;
        }

        public void setKaoShiTiShu(String value) {
            this.KaoShiTiShu = value;
        }

        public String getKaoShiTime() {
            return KaoShiTime;
        }

        public void setKaoShiTime(String value) {
            this.KaoShiTime = value;
        }

        public String getManFen() {
            return ManFen;
        }

        public void setManFen(String value) {
            this.ManFen = value;
        }

        public String getHeGeFen() {
            return HeGeFen;
        }

        public void setHeGeFen(String value) {
            this.HeGeFen = value;
        }

        public String getIsrem() {
            return Isrem;
        }

        public void setIsrem(String value) {
            this.Isrem = value;
        }

        public String getIsBaoCun() {
            return IsBaoCun;
        }

        public void setIsBaoCun(String value) {
            this.IsBaoCun = value;
        }

        public String getZuoTiMoShi() {
            return ZuoTiMoShi;
        }

        public void setZuoTiMoShi(String value) {
            this.ZuoTiMoShi = value;
        }

        public String getYiZuoTiMuShu() {
            return YiZuoTiMuShu;
        }

        public void setYiZuoTiMuShu(String value) {
            this.YiZuoTiMuShu = value;
        }

        public String getPaperStar() {
            return PaperStar;
        }

        public void setPaperStar(String value) {
            this.PaperStar = value;
        }

        public String getPaperCiShu() {
            return PaperCiShu;
        }

        public void setPaperCiShu(String value) {
            this.PaperCiShu = value;
        }

        public String getTimeLimit() {
            return TimeLimit;
        }

        public void setTimeLimit(String value) {
            this.TimeLimit = value;
        }

        public String getPaperDec() {
            return PaperDec;
        }

        public void setPaperDec(String value) {
            this.PaperDec = value;
        }

        public String getPaperYiZuo() {
            return PaperYiZuo;
        }

        public void setPaperYiZuo(String value) {
            this.PaperYiZuo = value;
        }

        public Object getDirectoryName() {
            return DirectoryName;
        }

        public void setDirectoryName(Object value) {
            this.DirectoryName = value;
        }

        public Object getDirectoryId() {
            return DirectoryId;
        }

        public void setDirectoryId(Object value) {
            this.DirectoryId = value;
        }

        public String getShengYuShiJian() {
            return ShengYuShiJian;
        }

        public void setShengYuShiJian(String value) {
            this.ShengYuShiJian = value;
        }

        public Object getYiZuoShiTiShu() {
            return YiZuoShiTiShu;
        }

        public void setYiZuoShiTiShu(Object value) {
            this.YiZuoShiTiShu = value;
        }

        public Object getYiZuoRenShu() {
            return YiZuoRenShu;
        }

        public void setYiZuoRenShu(Object value) {
            this.YiZuoRenShu = value;
        }

        public Integer getGongYouTiShuCont() {
            return GongYouTiShuCont;
        }

        public void setGongYouTiShuCont(Integer value) {
            this.GongYouTiShuCont = value;
        }

        public Integer getIsBaoMing() {
            return IsBaoMing;
        }

        public void setIsBaoMing(Integer value) {
            this.IsBaoMing = value;
        }

        public Integer getRId() {
            return RId;
        }

        public void setRId(Integer value) {
            this.RId = value;
        }

        public Object getTask_id() {
            return task_id;
        }

        public void setTask_id(Object task_id) {
            this.task_id = task_id;
        }

        public Integer getIsBuKao() {
            return IsBuKao;
        }

        public void setIsBuKao(Integer value) {
            this.IsBuKao = value;
        }

        public Object getDeFen() {
            return DeFen;
        }

        public void setDeFen(Object value) {
            this.DeFen = value;
        }

        public Integer getZhengQueLv() {
            return ZhengQueLv;
        }

        public void setZhengQueLv(Integer value) {
            this.ZhengQueLv = value;
        }

        public Integer getKaoShiYongShi() {
            return KaoShiYongShi;
        }

        public void setKaoShiYongShi(Integer value) {
            this.KaoShiYongShi = value;
        }

        public Integer getQunZhanPingJunFen() {
            return QunZhanPingJunFen;
        }

        public void setQunZhanPingJunFen(Integer value) {
            this.QunZhanPingJunFen = value;
        }

        public Integer getYears() {
            return Years;
        }

        public void setYears(Integer value) {
            this.Years = value;
        }

        public Integer getEnlistNumber() {
            return EnlistNumber;
        }

        public void setEnlistNumber(Integer value) {
            this.EnlistNumber = value;
        }

        public Integer getKaoShiShiJianXianZhi() {
            return KaoShiShiJianXianZhi;
        }

        public void setKaoShiShiJianXianZhi(Integer value) {
            this.KaoShiShiJianXianZhi = value;
        }

        public Object getEndTime() {
            return EndTime;
        }

        public void setEndTime(Object value) {
            this.EndTime = value;
        }

        /**
         * The accessor names follow the field's spelling StratTime, so callers must use
         * getStratTime and setStratTime to reach this value.
         */
        public Object getStratTime() {
            return StratTime;
        }

        public void setStratTime(Object value) {
            this.StratTime = value;
        }

        /**
         * CurrentDate, like EndTime and StratTime, is Object rather than a date type, so the
         * stored value comes back untyped and the reader must convert it.
         */
        public Object getCurrentDate() {
            return CurrentDate;
        }

        public void setCurrentDate(Object value) {
            this.CurrentDate = value;
        }
    }
}
