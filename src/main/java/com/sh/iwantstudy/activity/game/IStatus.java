/*
 * Integer status codes for a speech wake-up and recognition engine, plus one message code;
 * recognition stages use small values, and wake-up and waiting states use values in the thousands.
 */
package com.sh.iwantstudy.activity.game;

public interface IStatus {
    int WHAT_MESSAGE_STATUS= 9001;
    int STATUS_WAKEUP_SUCCESS = 7001; //唤醒成功
    int STATUS_WAKEUP_EXIT = 7003; //唤醒退出
    int STATUS_LONG_SPEECH_FINISHED = 7; //长语音识别结束
    int STATUS_NONE = 2;
    int STATUS_READY = 3; //引擎准备就绪，可以开始说话
    int STATUS_SPEAKING = 4; // 检测到用户说话
    int STATUS_RECOGNITION = 5; //正在识别
    int STATUS_FINISHED = 6; //识别结束（可能是正常结束，也可能是异常或者用户主动停止）
    int STATUS_WAITING_READY = 8001; //初始化状态，引擎初始化等待调用input事件
    int STATUS_STOPPED= 10;/* 引擎已停止. */
}
