package com.sh.iwantstudy.view.roundedimageview;

/**
 * The app's name of com.corelibs.views.roundedimageview.RoundedTransformationBuilder.
 */
public class RoundedTransformationBuilder extends com.corelibs.views.roundedimageview.RoundedTransformationBuilder {
}
