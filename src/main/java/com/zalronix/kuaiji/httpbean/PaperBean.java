/*
 * Carries a paper summary between screens. It is Serializable so it can go into an extra, and its
 * setters let the sender build it field by field. Done, TuiJian, IsBaoCun, ZuoTiMoShi and
 * YiZuoTiMuShu have setters but no getters here, so values written to them cannot be read back
 * through this class. It does not extend ZYBaseHttpBean and has no envelope.
 */
package com.zalronix.kuaiji.httpbean;

import java.io.Serializable;

/**
 * Paper summary handed to the paper detail screen (extra "key_paperbean").
 */
public class PaperBean implements Serializable {

    /**
     * PaperId is an int here, while BeforeModeBean rows carry it as a String, so copying one into
     * the other needs a parse.
     */
    private int PaperId;
    private String PaperName;
    private String PaperDec;
    private int AllCount;
    private String Time;
    private String ManFen;
    private String HegeFen;
    private boolean Done;
    private boolean TuiJian;
    private String IsBaoCun;
    private String ZuoTiMoShi;
    private String YiZuoTiMuShu;

    public int getPaperId() {
        return PaperId;
    }

    public void setPaperId(int PaperId) {
        this.PaperId = PaperId;
    }

    public String getPaperName() {
        return PaperName;
    }

    public void setPaperName(String PaperName) {
        this.PaperName = PaperName;
    }

    public String getPaperDec() {
        return PaperDec;
    }

    public void setPaperDec(String PaperDec) {
        this.PaperDec = PaperDec;
    }

    public int getAllCount() {
        return AllCount;
    }

    public void setAllCount(int AllCount) {
        this.AllCount = AllCount;
    }

    public String getTime() {
        return Time;
    }

    public void setTime(String Time) {
        this.Time = Time;
    }

    public String getManFen() {
        return ManFen;
    }

    public void setManFen(String ManFen) {
        this.ManFen = ManFen;
    }

    public String getHegeFen() {
        return HegeFen;
    }

    public void setHegeFen(String HegeFen) {
        this.HegeFen = HegeFen;
    }

    public void setDone(boolean Done) {
        this.Done = Done;
    }

    public void setTuiJian(boolean TuiJian) {
        this.TuiJian = TuiJian;
    }

    public void setIsBaoCun(String IsBaoCun) {
        this.IsBaoCun = IsBaoCun;
    }

    public void setZuoTiMoShi(String ZuoTiMoShi) {
        this.ZuoTiMoShi = ZuoTiMoShi;
    }

    public void setYiZuoTiMuShu(String YiZuoTiMuShu) {
        this.YiZuoTiMuShu = YiZuoTiMuShu;
    }
}
