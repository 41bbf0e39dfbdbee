/*
 * Describes one device as a serializable set of fields: the imei, the address fields ip and port,
 * a pin, online, bound and same-network flags, naming and version strings, and the long values
 * last_online and last_local. Every method is a plain read or write with no checks or derived
 * values. The empty and imei-only constructors leave ints and longs at 0, flags false and the
 * other strings null.
 */
package com.ralnetro.library.model;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java computes one from the class's shape; adding, removing
 * or retyping a field makes instances serialized before the change fail to deserialize.
 */
public class GlDevice implements Serializable{
    private String imei; // 设备唯一号
    private String ip;
    private String pin;
    private boolean online_status;  // 是否在线。如true:在线，false:离线
    private boolean bind_status;   // 是否绑定了用户
    private boolean local;       // 是否处于本局域网内
    private String gl_id;
    private String gl_name;
    private String product_id;
    private String admin;
    private String personal;
    private String status;
    /**
     * port is an int with no range check; 0 is also what the shorter constructors leave, so a 0
     * cannot by itself tell an unset port from one set to 0.
     */
    private int port;
    private int amount;
    private String sw_ver;
    private String dev_ver;     // 设备的版本号
    /**
     * last_online and last_local are longs that default to 0, which reads the same whether they
     * were never set or set to 0.
     */
    private long last_online;
    private long last_local;

    public GlDevice() {
    }

    /**
     * Sets only imei, so the other fields need their setters before they hold anything; ip stays
     * null and port stays 0.
     */
    public GlDevice(String imei) {
        this.imei = imei;
    }

    /**
     * Takes all eighteen fields in declaration order: eleven Strings, three booleans, two ints and
     * two longs, so neighbours of the same type, such as the three flags or the two longs, can be
     * swapped without a compile error.
     */
    public GlDevice(String imei, String ip, String pin, boolean online_status, boolean bind_status, boolean local, String gl_id, String gl_name, String product_id, String admin, String personal, String status, int port, int amount, String sw_ver, String dev_ver, long last_online, long last_local) {
        this.imei = imei;
        this.ip = ip;
        this.pin = pin;
        this.online_status = online_status;
        this.bind_status = bind_status;
        this.local = local;
        this.gl_id = gl_id;
        this.gl_name = gl_name;
        this.product_id = product_id;
        this.admin = admin;
        this.personal = personal;
        this.status = status;
        this.port = port;
        this.amount = amount;
        this.sw_ver = sw_ver;
        this.dev_ver = dev_ver;
        this.last_online = last_online;
        this.last_local = last_local;
    }

    public String getAdmin() {
        return admin;
    }

    public int getAmount() {
        return amount;
    }

    public boolean getBind_status() {
        return bind_status;
    }

    public String getDev_ver() {
        return dev_ver;
    }

    public String getGl_id() {
        return gl_id;
    }

    public String getGl_name() {
        return gl_name;
    }

    public String getImei() {
        return imei;
    }

    public String getIp() {
        return ip;
    }

    public long getLast_local() {
        return last_local;
    }

    public long getLast_online() {
        return last_online;
    }

    public boolean getLocal() {
        return local;
    }

    public boolean getOnline_status() {
        return online_status;
    }

    public String getPersonal() {
        return personal;
    }

    public String getPin() {
        return pin;
    }

    public int getPort() {
        return port;
    }

    public String getProduct_id() {
        return product_id;
    }


    public String getStatus() {
        return status;
    }

    public String getSw_ver() {
        return sw_ver;
    }

    public void setAdmin(String admin) {
        this.admin = admin;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public void setBind_status(boolean bind_status) {
        this.bind_status = bind_status;
    }

    public void setDev_ver(String dev_ver) {
        this.dev_ver = dev_ver;
    }

    public void setGl_id(String gl_id) {
        this.gl_id = gl_id;
    }

    public void setGl_name(String gl_name) {
        this.gl_name = gl_name;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public void setLast_local(long last_local) {
        this.last_local = last_local;
    }

    public void setLast_online(long last_online) {
        this.last_online = last_online;
    }

    public void setLocal(boolean local) {
        this.local = local;
    }

    public void setOnline_status(boolean online_status) {
        this.online_status = online_status;
    }

    public void setPersonal(String personal) {
        this.personal = personal;
    }

    public void setPin(String pin) {
        this.pin = pin;
    }

    public void setPort(int port) {
        this.port = port;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setSw_ver(String sw_ver) {
        this.sw_ver = sw_ver;
    }

}
