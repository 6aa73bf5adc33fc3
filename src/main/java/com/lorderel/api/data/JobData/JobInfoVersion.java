package com.lorderel.api.data.JobData;

/**
 * Holds three nullable Long version numbers, named hrver, jsver and trver.
 */
public class JobInfoVersion {
    // 這是一個 JobInfoVersion 類別，用於表示資訊版本號碼
    // 包含 hrver、jsver、trver 三個版本號碼

    private Long hrver; // hr 版本號碼
    private Long jsver; // js 版本號碼
    private Long trver; // tr 版本號碼

    // 取得 hr 版本號碼
    public Long getHrlist() {
        return hrver;
    }

    // 取得 js 版本號碼
    public Long getJsver() {
        return jsver;
    }

    // 取得 tr 版本號碼
    public Long getTrlist() {
        return trver;
    }

    // 設置 hr 版本號碼
    public void setHrlist(Long hrver) {
        this.hrver = hrver;
    }

    // 設置 js 版本號碼
    public void setJsver(Long jsver) {
        this.jsver = jsver;
    }

    // 設置 tr 版本號碼
    public void setTrlist(Long trver) {
        this.trver = trver;
    }

}
