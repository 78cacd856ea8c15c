package com.sh.iwantstudy.bean.upload;

/**
 * The JSON body of a text message posted to a
 * competition's chat (POST /evaluates/{}/chat). No caller builds one, so it has no members.
 */
public class UploadMatchContent {
}
