package com.galbelix.mkfeature.habits

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.galbelix.mkfeature.R
import event.HabitSignedEvent
import org.greenrobot.eventbus.EventBus
import repository.HabitsRepository

/**
 * Shows the habit at [position] (name and time range); its sign button marks it done today,
 * posts HabitSignedEvent for that position and closes.
 */
class HabitsDialog : DialogFragment() {

    var position = 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.dialog_habits, container, false)
        val habit = HabitsRepository.habits()[position]
        view.findViewById<TextView>(R.id.tv_name).text = habit.name
        view.findViewById<TextView>(R.id.tv_range).text = habit.range
        view.findViewById<View>(R.id.btn_sign).setOnClickListener {
            HabitsRepository.sign(position)
            EventBus.getDefault().post(HabitSignedEvent(position))
            dismiss()
        }
        return view
    }
}
