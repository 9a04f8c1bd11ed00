/*
 * States of a countdown: started, paused, or finished.
 */
package com.game.mqmxjone.countdown

/**
 * 倒计时状态
 */
enum class TimerState {
    START, PAUSE, FINISH
}
