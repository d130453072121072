/*
 * Names the two audio encodings the device layer tells apart: raw PCM and AAC.
 */
package com.elneren.remotedevice

enum class AudioType {
    PCM, AAC
}
