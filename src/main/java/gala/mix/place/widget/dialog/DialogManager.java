/*
 * Keeps a queue of FragmentDialogBase instances for each activity name, so that only the dialog at
 * the head of a queue is on screen and the rest wait their turn. FragmentDialogBase.show registers
 * each dialog here through addItemToList and gets back its id. Its onDestroyView calls
 * loadWatingDialog, which moves the queue on, while hasDialogAbove and hasDialogBelow decide its
 * window animation. The frontDismissed flag is a single field shared by every activity queue.
 */
package gala.mix.place.widget.dialog;

import android.util.Pair;

import androidx.fragment.app.FragmentManager;

import gala.mix.place.utils.Mylog;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Queued dialogs per activity name: index 0 is the one being shown, and later entries wait behind
 * it.
 */
public class DialogManager {
    public HashMap<String, ArrayList<FragmentDialogBase>> dialogsMap;
    /**
     * Counter shared by every queue; each new value becomes a dialog id, so ids keep growing and
     * are never reused.
     */
    int dialogCnt;
    boolean frontDismissed;

    /**
     * Returns (new id, whether the dialog is now alone in its queue); only a dialog that returns
     * true is added to the FragmentManager straight away. For example, queuing three dialogs for
     * one activity returns (1,true), (2,false), (3,false).
     */
    public Pair<Integer, Boolean> addItemToList(FragmentDialogBase dialog) {
        if (dialogsMap == null) {
            dialogsMap = new HashMap<>();
        }

        dialogCnt++;
        Mylog.i("MainDialog", "dialogCnt:" + dialogCnt);

        String activityName = dialog.activityName;

        ArrayList<FragmentDialogBase> dialogs = dialogsMap.get(activityName);
        if (dialogs == null) {
            dialogs = new ArrayList<>();
            dialogsMap.put(activityName, dialogs);
        }

        dialogs.add(dialog);
        // When a second dialog arrives, the visible front dialog now has one waiting behind it.
        // With isResumed false it lands on animation mode 1, or mode 2 if another dialog is queued
        // ahead of it.
        if (dialogs.size() == 2) {
            dialogs.get(0).updateAnimation(false);
        }

        boolean result = (dialogs.size() == 1);
        return new Pair<>(dialogCnt, result);
    }

    public boolean isFrontDismissed() {
        return frontDismissed;
    }

    public void setFrontDismissed(boolean b) {
        frontDismissed = b;
    }

    public void loadWatingDialog(String activityName, int dialogId, FragmentManager fragmentManager) {
        if (dialogsMap == null) {
            dialogsMap = new HashMap<>();
        }

        ArrayList<FragmentDialogBase> dialogs = dialogsMap.get(activityName);
        if (dialogs != null && dialogs.size() > 0) {

            // A dialog is only removed when it is the head; any other id leaves the queue
            // unchanged.
            if (dialogs.get(0).getDialogId() == dialogId) {
                // Having queue [1,2,3] and dismissing 1 sets the flag, leaves [2,3], and shows 2,
                // which uses the flag for its entry animation.
                if (dialogs.size() >= 2) {
                    frontDismissed = true;
                }
                dialogs.remove(0);
            }

            if (dialogs.size() > 0) {
                // This runs even when nothing was removed, which is harmless because show returns
                // early for a dialog that is already added.
                dialogs.get(0).showFromDismissing(fragmentManager);
            }
        }

        // An empty or unknown queue clears the flag, so a stale value cannot reach the next
        // activity's dialogs.
        if ((dialogs == null || dialogs.size() == 0)) {
            frontDismissed = false;
        }
    }

    /**
     * True when this dialog is not at the head, meaning another dialog is shown in front of it; an
     * empty or absent queue gives false.
     */
    public boolean hasDialogAbove(String activityName, int dialogId) {
        if (dialogsMap != null) {
            ArrayList<FragmentDialogBase> dialogs = dialogsMap.get(activityName);

            if (dialogs != null && dialogs.size() > 0) {
                FragmentDialogBase frontDialog = dialogs.get(0);
                return frontDialog.dialogId != dialogId;
            }
        }

        return false;
    }

    /**
     * True when the queue's last entry is a different dialog, meaning at least one dialog is
     * waiting after this one.
     */
    public boolean hasDialogBelow(String activityName, int dialogId) {
        if (dialogsMap != null) {
            ArrayList<FragmentDialogBase> dialogs = dialogsMap.get(activityName);

            if (dialogs != null && dialogs.size() > 0) {
                FragmentDialogBase lastDialog = dialogs.get(dialogs.size() - 1);
                return lastDialog.dialogId != dialogId;
            }
        }

        return false;
    }
}
