/*
 * Answers, per position, whether an item ends a page, a column or a row.
 */
package com.sh.iwantstudy.view;

/**
 *  用来给设置分割线的项目提供一个用来判断是否为末尾项目的接口，方便处理不同样式的布局
 */
public interface PageDecorationLastJudge {
    public boolean isPageLast(int pos);
    public boolean isLastColumn(int pos);
    public boolean isLastRow(int pos);
}
