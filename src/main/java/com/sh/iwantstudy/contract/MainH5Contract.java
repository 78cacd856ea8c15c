/*
 * Declares a contract interface with no members, so nothing implements against it.
 */
package com.sh.iwantstudy.contract;

public interface MainH5Contract {
}
