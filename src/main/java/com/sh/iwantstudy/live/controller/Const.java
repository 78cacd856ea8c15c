/*
 * Declares an empty class with no fields, constants or methods.
 */
package com.sh.iwantstudy.live.controller;

public class Const {

}
