package com.dorlano.huantubiao.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class CommonViewModel : ViewModel() {

    private val booleanLiveData: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * Returns the mutable instance itself, so any holder can set it; it holds no value until the
     * first set.
     */
    fun getBooleanLiveData(): MutableLiveData<Boolean> {
        return booleanLiveData
    }

}
