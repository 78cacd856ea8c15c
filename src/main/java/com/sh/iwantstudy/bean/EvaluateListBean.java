/*
 * Declares an empty class with no fields or methods of its own.
 */
package com.sh.iwantstudy.bean;

public class EvaluateListBean {}
