/*
 * Holds the description of one file as mutable string fields plus a long size, each with a plain
 * getter and setter and no checks. toString lists all nine fields in declaration order, strings
 * wrapped in single quotes and filesize unquoted, so a null string prints as 'null' inside quotes.
 */
package com.ralnetro.library.model;

public class GlFileInfo {
    private String filename;
    private String url;
    private String key;
    private String des_key;
    /**
     * filesize is the only numeric field; it stays 0 until set, and every other field, crc
     * included, is kept as text.
     */
    private long filesize;
    private String crc;
    private String taskid;
    private String state;
    private String error;

    public String getCrc() {
        return crc;
    }

    public String getDes_key() {
        return des_key;
    }

    public String getError() {
        return error;
    }

    public String getFilename() {
        return filename;
    }

    public long getFilesize() {
        return filesize;
    }

    public String getKey() {
        return key;
    }

    public String getState() {
        return state;
    }

    public String getTaskid() {
        return taskid;
    }

    public String getUrl() {
        return url;
    }

    public void setCrc(String crc) {
        this.crc = crc;
    }

    public void setDes_key(String des_key) {
        this.des_key = des_key;
    }

    public void setError(String error) {
        this.error = error;
    }

    public void setFilename(String filename) {
        this.filename = filename;
    }

    public void setFilesize(long filesize) {
        this.filesize = filesize;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setTaskid(String taskid) {
        this.taskid = taskid;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Builds the text by plain concatenation; a field added to the class must be added here by
     * hand to appear.
     */
    @Override
    public String toString() {
        return "GlFileInfo{" +
                "filename='" + filename + '\'' +
                ", url='" + url + '\'' +
                ", key='" + key + '\'' +
                ", des_key='" + des_key + '\'' +
                ", filesize=" + filesize +
                ", crc='" + crc + '\'' +
                ", taskid='" + taskid + '\'' +
                ", state='" + state + '\'' +
                ", error='" + error + '\'' +
                '}';
    }
}
