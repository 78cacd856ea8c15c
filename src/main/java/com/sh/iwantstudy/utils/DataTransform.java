/*
 * Converts HomeCommonBean lists into the bean types used for the picture wall and the media list.
 * It copies the URL, plus the id for media, and derives a type from the file extension. There is
 * one output per input, in the same order; a null list or a null URL throws NullPointerException.
 */
package com.sh.iwantstudy.utils;

import com.sh.iwantstudy.bean.HomeCommonBean;
import com.sh.iwantstudy.bean.MediasBean;
import com.sh.iwantstudy.bean.PicWallDetailBean;

import java.util.ArrayList;
import java.util.List;

public class DataTransform {


    public static List<PicWallDetailBean> transformPicWall(List<HomeCommonBean> beans) {
        List<PicWallDetailBean> pwBeans = new ArrayList<>();
        for (HomeCommonBean bean: beans) {
            PicWallDetailBean bean1 = new PicWallDetailBean();
            bean1.setUrl(bean.getUrl());
            //根据Url进行Type判定
            if (bean.getUrl().endsWith(".jpg")) {
                bean1.setType("image");
            }
            else if (bean.getUrl().endsWith(".mp4"))
            {
                bean1.setType("video");
            }
            pwBeans.add(bean1);
        }
        return pwBeans;
    }


    public static List<MediasBean> transformMedias(List<HomeCommonBean> beans) {
        List<MediasBean> mBeans = new ArrayList<>();
        for (HomeCommonBean bean: beans) {
            MediasBean mediasBean = new MediasBean();
            mediasBean.setUrl(bean.getUrl());
            mediasBean.setId((int)bean.getId());
            // Same extension rule as transformPicWall: only ".jpg" and ".mp4" get a type; any
            // other URL leaves it unset.
            if (bean.getUrl().endsWith(".jpg")) {
                mediasBean.setType("image");
            }
            else if (bean.getUrl().endsWith(".mp4"))
            {
                mediasBean.setType("video");
            }
            mBeans.add(mediasBean);
        }
        return mBeans;
    }
}
