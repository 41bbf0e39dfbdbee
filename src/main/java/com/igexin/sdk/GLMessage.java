/*
 * Holds one message as mutable fields with plain accessors and no checks; fields stay null, or 0
 * for the timestamp, until set.
 */
package com.igexin.sdk;

public class GLMessage {
    private String taskId;
    private String msgId;
    private byte[] data;
    private long timestamp;

    public byte[] getData() {
        return data;
    }

    public String getMsgId() {
        return msgId;
    }

    public String getTaskId() {
        return taskId;
    }

    public long getTimestamp() {
        return timestamp;
    }

    /**
     * Stores the caller's array itself, not a copy, so later writes to that array show through
     * getData.
     */
    public void setData(byte[] data) {
        this.data = data;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
