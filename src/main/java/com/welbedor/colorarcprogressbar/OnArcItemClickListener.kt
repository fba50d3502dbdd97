/*
 * Single-method callback interface that implementers supply to receive one click notification.
 */
package com.welbedor.colorarcprogressbar

interface OnArcItemClickListener {
    /**
     * 点击tire text区域的回调
     */
    fun onClickTireText()
}
