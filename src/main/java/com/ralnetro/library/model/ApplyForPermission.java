/*
 * Carries one permission request and its reply as mutable fields with matching getters and
 * setters, with no validation or derived values. It can be built empty, from the reply text alone,
 * or with every field at once; any field left out stays null, and the alreadyResponse flag stays
 * false.
 */
package com.ralnetro.library.model;

public class ApplyForPermission {
    private String responseMessage;
    private String target_user_id;
    private String target_mobile_id;
    private String target_name;
    private String gl_id;
    private String message;
    private boolean alreadyResponse;

    public ApplyForPermission() {
    }
    /**
     * Sets only responseMessage; the target fields, gl_id and message stay null and
     * alreadyResponse stays false.
     */
    public ApplyForPermission(String responseMessage) {
        this.responseMessage = responseMessage;
    }

    /**
     * Six of the seven parameters are Strings, so swapped arguments compile without error; the
     * order is reply text, target user, target mobile, target name, gl_id, message, then the flag.
     */
    public ApplyForPermission(String responseMessage, String target_user_id, String target_mobile_id, String target_name, String gl_id, String message, boolean alreadyResponse) {
        this.responseMessage = responseMessage;
        this.target_user_id = target_user_id;
        this.target_mobile_id = target_mobile_id;
        this.target_name = target_name;
        this.gl_id = gl_id;
        this.message = message;
        this.alreadyResponse = alreadyResponse;
    }

    public boolean getAlreadyResponse() {
        return alreadyResponse;
    }

    public String getGl_id() {
        return gl_id;
    }

    public String getMessage() {
        return message;
    }

    public String getResponseMessage() {
        return responseMessage;
    }

    public String getTarget_mobile_id() {
        return target_mobile_id;
    }

    public String getTarget_name() {
        return target_name;
    }

    public String getTarget_user_id() {
        return target_user_id;
    }

    public void setAlreadyResponse(boolean alreadyResponse) {
        this.alreadyResponse = alreadyResponse;
    }

    public void setGl_id(String gl_id) {
        this.gl_id = gl_id;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setResponseMessage(String responseMessage) {
        this.responseMessage = responseMessage;
    }

    public void setTarget_mobile_id(String target_mobile_id) {
        this.target_mobile_id = target_mobile_id;
    }

    public void setTarget_name(String target_name) {
        this.target_name = target_name;
    }

    public void setTarget_user_id(String target_user_id) {
        this.target_user_id = target_user_id;
    }
}
