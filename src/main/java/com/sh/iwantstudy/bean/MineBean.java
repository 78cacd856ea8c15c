/*
 * Plain serializable holder for a user's profile fields and a list of per-item counts. The
 * constructor stores the given list reference as is, so later changes to that list show through.
 * Serialization only succeeds if the list and its elements are serializable.
 */
package com.sh.iwantstudy.bean;

import java.io.Serializable;
import java.util.List;

public class MineBean implements Serializable {
	public String userId;
	public String iconUrl;
	public String userName;
	public String userInfo;
	public int isTeacher;
	public int isCertificationed;
	public List<ItemCountBean> counts;

	public MineBean(String userId, String iconUrl, String userName, String userInfo, int isTeacher,
			int isCertificationed, List<ItemCountBean> counts) {
		this.userId = userId;
		this.iconUrl = iconUrl;
		this.userName = userName;
		this.userInfo = userInfo;
		this.isTeacher = isTeacher;
		this.isCertificationed = isCertificationed;
		this.counts = counts;
	}
}
