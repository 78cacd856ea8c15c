/*
 * Write-only body: every field has a setter and none has a getter, so only the JSON serializer
 * reads it. One class serves both a team entry and a single member, and each request sets only the
 * fields it needs; deleteGroupMemberInfo, for one, sets nothing but id.
 */
package com.sh.iwantstudy.bean.upload;

/**
 * Request body of a team registration or of one team
 * member. Ids are boxed so the ones left unset are not sent.
 */
public class RxGroupBean {

    private Long id;
    private Long evaluateId;
    private Long evaluateApplyId;
    private Long evaluatePriceId;
    private Long referenceId;
    private String type;
    private String itemName;
    private String fullName;
    /**
     * Stored exactly as given; no format check happens here.
     */
    private String phone;
    private String groupName;
    private String advName;
    private String text;
    private String parentText;

    /**
     * Takes a boxed Long, so passing null clears an id set earlier, and autoboxing lets callers
     * pass a plain long.
     */
    public void setId(Long id) {
        this.id = id;
    }

    public void setEvaluateId(Long evaluateId) {
        this.evaluateId = evaluateId;
    }

    public void setEvaluateApplyId(Long evaluateApplyId) {
        this.evaluateApplyId = evaluateApplyId;
    }

    public void setEvaluatePriceId(Long evaluatePriceId) {
        this.evaluatePriceId = evaluatePriceId;
    }

    public void setReferenceId(Long referenceId) {
        this.referenceId = referenceId;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setAdvName(String advName) {
        this.advName = advName;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setParentText(String parentText) {
        this.parentText = parentText;
    }
}
