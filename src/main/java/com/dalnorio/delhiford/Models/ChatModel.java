/*
 * Plain, non-Parcelable holder for one chat message between a user and a dealer, with the message
 * text, a reply and two timestamp strings, all set and read through getters and setters.
 */
package com.dalnorio.delhiford.Models;

public class ChatModel {
    /**
     * All ids default to 0 until set. fromId is stored alongside userId and dealerId with no check
     * that it matches either of them.
     */
    private long messageId, userId, dealerId,fromId;

    /**
     * The timestamps are kept as raw Strings, so no format is enforced.
     */
    private String message,reply,rdatetime,sdatetime;

    public long getDealerId() {
        return dealerId;
    }

    public long getFromId() {
        return fromId;
    }

    public String getMessage() {
        return message;
    }

    public long getMessageId() {
        return messageId;
    }

    public String getRdatetime() {
        return rdatetime;
    }

    public String getReply() {
        return reply;
    }

    public String getSdatetime() {
        return sdatetime;
    }

    public long getUserId() {
        return userId;
    }

    public void setDealerId(long dealerId) {
        this.dealerId = dealerId;
    }

    public void setFromId(long fromId) {
        this.fromId = fromId;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setMessageId(long messageId) {
        this.messageId = messageId;
    }

    public void setRdatetime(String rdatetime) {
        this.rdatetime = rdatetime;
    }

    public void setReply(String reply) {
        this.reply = reply;
    }

    public void setSdatetime(String sdatetime) {
        this.sdatetime = sdatetime;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    /**
     * Prints the ids and the message only; the reply and both timestamps are left out.
     */
    @Override
    public String toString() {
        return "ChatModel{" +
                "messageId=" + messageId +
                ", message='" + message + '\'' +
                ", userId=" + userId +
                ", dealerId=" + dealerId +
                ", fromId=" + fromId +
                '}';
    }
}
