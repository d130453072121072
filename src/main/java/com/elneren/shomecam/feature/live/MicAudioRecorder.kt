package com.elneren.shomecam.feature.live
