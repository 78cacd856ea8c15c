/*
 * Adds no members beyond IBaseView's data and error callbacks.
 */
package com.sh.iwantstudy.iview;

public interface IVersionView extends IBaseView{
}
