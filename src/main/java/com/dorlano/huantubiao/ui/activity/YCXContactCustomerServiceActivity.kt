package com.dorlano.huantubiao.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import app.util.ItemUpdateCallback
import com.dorlano.huantubiao.AppResources
import com.dorlano.huantubiao.bean.JGHelpQuestionBean
import com.dorlano.huantubiao.databinding.ActivityContactCustomerServiceXxBinding
import com.dorlano.huantubiao.ui.adapter.ApHelpQuestionAdapter
import com.dorlano.huantubiao.utils.GetHttpDataUtil

/**
 * 联系客服: the user picks a topic from the server's help topics, leaves a contact and a
 * description, and submits them as the after-sales form.
 */
class YCXContactCustomerServiceActivity : AppCompatActivity() {
    private lateinit var binding: ActivityContactCustomerServiceXxBinding
    private val questions = ArrayList<JGHelpQuestionBean>()
    private lateinit var adapter: ApHelpQuestionAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityContactCustomerServiceXxBinding.inflate(layoutInflater)
        setContentView(binding.root)

        adapter = ApHelpQuestionAdapter(this, AppResources.Layout.itemHelpQuestion, questions)
        // Single choice: the tapped topic becomes the only selected one.
        adapter.setOnItemClickListener(object : ItemUpdateCallback<JGHelpQuestionBean> {
            override fun onItemUpdated(position: Int, item: JGHelpQuestionBean) {
                questions.forEach { it.isSelected = it === item }
                adapter.refreshList(questions)
            }
        })
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter

        binding.messageInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                binding.countText.text = "${s?.length ?: 0}/200"
            }

            override fun afterTextChanged(s: Editable?) {}
        })
        binding.submitButton.setOnClickListener { submit() }
        loadQuestions()
    }

    private fun loadQuestions() {
        GetHttpDataUtil.loadHelpQuestions(object : GetHttpDataUtil.DataCallback {
            override fun onSuccess(obj: Any) {
                @Suppress("UNCHECKED_CAST")
                questions.addAll(obj as List<JGHelpQuestionBean>)
                adapter.refreshList(questions)
                binding.emptyText.visibility = if (questions.isEmpty()) View.VISIBLE else View.GONE
            }

            override fun onFault() {
                binding.emptyText.visibility = if (questions.isEmpty()) View.VISIBLE else View.GONE
                Toast.makeText(this@YCXContactCustomerServiceActivity, "加载失败，请稍后重试", Toast.LENGTH_SHORT).show()
            }
        })
    }

    private fun submit() {
        val question = questions.firstOrNull { it.isSelected }
        val contact = binding.inputText.text.toString().trim()
        val content = binding.messageInput.text.toString().trim()
        val problem = when {
            question == null -> "请选择问题类型"
            content.isEmpty() -> "请输入问题描述"
            contact.isEmpty() -> "请输入手机号或邮箱"
            else -> null
        }
        if (problem != null) {
            Toast.makeText(this, problem, Toast.LENGTH_SHORT).show()
            return
        }
        binding.submitButton.isEnabled = false
        GetHttpDataUtil.submitAfterSalesForm(question!!.id, contact, content, object : GetHttpDataUtil.DataCallback {
            override fun onSuccess(obj: Any) {
                Toast.makeText(this@YCXContactCustomerServiceActivity, "提交成功，我们会尽快回复", Toast.LENGTH_SHORT).show()
                finish()
            }

            override fun onFault() {
                binding.submitButton.isEnabled = true
                Toast.makeText(this@YCXContactCustomerServiceActivity, "提交失败，请稍后重试", Toast.LENGTH_SHORT).show()
            }
        })
    }

    companion object {
        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, YCXContactCustomerServiceActivity::class.java))
        }
    }
}
