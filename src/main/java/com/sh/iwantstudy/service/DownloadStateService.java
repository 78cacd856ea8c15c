package com.sh.iwantstudy.service;

/**
 * The download service started by FileDownloadUtil and by FileDownloadReceiver's retry (extras
 * "extras_download_url" and "FLAG"); the download itself is FileDownloadService's.
 */
public class DownloadStateService extends FileDownloadService {
}
