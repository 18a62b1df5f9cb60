package com.dorlano.huantubiao.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class CommonViewModel : ViewModel() {

    /**
     * The mutable instance itself, so any holder can set it; it holds no value until the first
     * set.
     */
    val booleanLiveData: MutableLiveData<Boolean> = MutableLiveData()

}
