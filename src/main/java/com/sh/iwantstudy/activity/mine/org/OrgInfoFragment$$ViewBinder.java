/*
 * Connects OrgInfoFragment to its inflated layout. bind looks up fourteen views by ID and stores
 * each one, cast to the field's type, in a package-visible field of the fragment. It also attaches
 * debounced click listeners to six row containers, and all of them forward to the fragment's
 * single onClick. unbind nulls the fourteen fields again but leaves the listeners on their views.
 */
package com.sh.iwantstudy.activity.mine.org;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sh.iwantstudy.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * The type parameter lets the binder serve OrgInfoFragment or any subclass of it. The fields it
 * writes have no access modifier, so this class must stay in the fragment's package.
 */
public class OrgInfoFragment$$ViewBinder<T extends OrgInfoFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.scroll_container, "field 'mScrollContainer'");
        // castView converts the found view to the type of the field it is assigned to. If the
        // layout's widget type differs from the field's declared type, the cast fails here.
        target.mScrollContainer = finder.castView(view, R.id.scroll_container, "field 'mScrollContainer'");
        view = finder.findRequiredView(source, R.id.iv_ainfo_icon, "field 'mIvAinfoIcon'");
        target.mIvAinfoIcon = finder.castView(view, R.id.iv_ainfo_icon, "field 'mIvAinfoIcon'");
        view = finder.findRequiredView(source, R.id.tv_ainfo_nickname, "field 'mTvAinfoNickname'");
        target.mTvAinfoNickname = finder.castView(view, R.id.tv_ainfo_nickname, "field 'mTvAinfoNickname'");
        view = finder.findRequiredView(source, R.id.tv_ainfo_autograph, "field 'mTvAinfoAutograph'");
        target.mTvAinfoAutograph = finder.castView(view, R.id.tv_ainfo_autograph, "field 'mTvAinfoAutograph'");
        view = finder.findRequiredView(source, R.id.tv_ainfo_intro, "field 'mTvAinfoIntro'");
        target.mTvAinfoIntro = finder.castView(view, R.id.tv_ainfo_intro, "field 'mTvAinfoIntro'");
        view = finder.findRequiredView(source, R.id.tv_ainfo_address, "field 'mTvAinfoAddress'");
        target.mTvAinfoAddress = finder.castView(view, R.id.tv_ainfo_address, "field 'mTvAinfoAddress'");
        view = finder.findRequiredView(source, R.id.tv_ainfo_tel, "field 'mTvAinfoTel'");
        target.mTvAinfoTel = finder.castView(view, R.id.tv_ainfo_tel, "field 'mTvAinfoTel'");
        view = finder.findRequiredView(source, R.id.tv_ainfo_tag2, "field 'mTvAinfoTag2'");
        target.mTvAinfoTag2 = finder.castView(view, R.id.tv_ainfo_tag2, "field 'mTvAinfoTag2'");
        view = finder.findRequiredView(source, R.id.tv_ainfo_tag3, "field 'mTvAinfoTag3'");
        target.mTvAinfoTag3 = finder.castView(view, R.id.tv_ainfo_tag3, "field 'mTvAinfoTag3'");
        view = finder.findRequiredView(source, R.id.tv_ainfo_tag4, "field 'mTvAinfoTag4'");
        target.mTvAinfoTag4 = finder.castView(view, R.id.tv_ainfo_tag4, "field 'mTvAinfoTag4'");
        view = finder.findRequiredView(source, R.id.tv_ainfo_tag6, "field 'mTvAinfoTag6'");
        target.mTvAinfoTag6 = finder.castView(view, R.id.tv_ainfo_tag6, "field 'mTvAinfoTag6'");
        view = finder.findRequiredView(source, R.id.ftl_ainfo_album, "field 'mFtlAinfoAlbum'");
        target.mFtlAinfoAlbum = finder.castView(view, R.id.ftl_ainfo_album, "field 'mFtlAinfoAlbum'");
        view = finder.findRequiredView(source, R.id.tv_ainfo_pic_intro, "field 'mTvAinfoPicIntro'");
        target.mTvAinfoPicIntro = finder.castView(view, R.id.tv_ainfo_pic_intro, "field 'mTvAinfoPicIntro'");
        view = finder.findRequiredView(source, R.id.iv_org_pic, "field 'mIvOrgPic'");
        target.mIvOrgPic = finder.castView(view, R.id.iv_org_pic, "field 'mIvOrgPic'");
        // The six row containers are not kept in any field: the listener is their only link back
        // to the fragment. Each listener is a DebouncingOnClickListener, so quick repeated taps
        // are filtered before doClick runs.
        view = finder.findRequiredView(source, R.id.rl_ainfo_icon, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every row forwards the same way, so onClick must tell the rows apart with
                // v.getId().
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.rl_ainfo_autograph, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.rl_ainfo_intro, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.rl_ainfo_address, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.rl_ainfo_album, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.rl_ainfo_pic_intro, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.mScrollContainer = null;
        target.mIvAinfoIcon = null;
        target.mTvAinfoNickname = null;
        target.mTvAinfoAutograph = null;
        target.mTvAinfoIntro = null;
        target.mTvAinfoAddress = null;
        target.mTvAinfoTel = null;
        target.mTvAinfoTag2 = null;
        target.mTvAinfoTag3 = null;
        target.mTvAinfoTag4 = null;
        target.mTvAinfoTag6 = null;
        target.mFtlAinfoAlbum = null;
        target.mTvAinfoPicIntro = null;
        target.mIvOrgPic = null;
    }
}
