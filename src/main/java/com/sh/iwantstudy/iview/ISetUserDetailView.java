/*
 * Adds no members; only IBaseView's data and error callbacks apply.
 */
package com.sh.iwantstudy.iview;

public interface ISetUserDetailView extends IBaseView{
}
