/*
 * Holds a list of friend ids. FriendId is a non-static inner class, so creating one needs an
 * enclosing RxFollowBean, as in bean.new FriendId(id).
 */
package com.sh.iwantstudy.activity.mine.org.contract;

import java.util.List;

public class RxFollowBean {

    List<FriendId> relationshipDtos;

    public List<FriendId> getRelationshipDtos() {
        return relationshipDtos;
    }

    public void setRelationshipDtos(List<FriendId> relationshipDtos) {
        this.relationshipDtos = relationshipDtos;
    }


    public class FriendId {

        public FriendId(String friendId) {
            this.friendId = friendId;
        }

        String friendId;
    }

}
