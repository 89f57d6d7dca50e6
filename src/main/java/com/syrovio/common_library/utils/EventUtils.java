package com.syrovio.common_library.utils;

import com.syrovio.common_library.bean.response.JPushBean;
import com.syrovio.common_library.bean.response.MessageBean;

import java.util.List;

/**
 * The events screens post to each other through EventBus, each carrying what its subscribers
 * read.
 */
public class EventUtils {

    /**
     * A user signed in; the stored profile keys are up to date.
     */
    public static class LoginSuccess {
    }

    /**
     * Carries no data: subscribers learn only that it was posted.
     */
    public static class CreateWorkSuccess {
    }

    /**
     * EventBus delivers by class, so a subscriber to this one does not receive
     * AddPersonAttentionSuccess, nor the reverse.
     */
    public static class AddAttentionSuccess {
    }

    /**
     * Likewise kept apart from CancelPersonAttentionSuccess; posting one never reaches subscribers
     * of the other.
     */
    public static class CancelAttentionSuccess {
    }

    /**
     * A follow changed from a person's detail screen.
     */
    public static class AddPersonAttentionSuccess {
    }

    public static class CancelPersonAttentionSuccess {
    }

    /**
     * Empty like the other flag events; a subscriber that needs the new values reads them itself.
     */
    public static class UpdateStudentInfoSuccess {
    }

    public static class UpdateTeacherInfoSuccess {
    }

    /**
     * Work id got a new comment.
     */
    public static class CommentWorksSuccess {
        private final String worksId;

        public CommentWorksSuccess(String worksId) {
            this.worksId = worksId;
        }

        public String getWorksId() {
            return worksId;
        }
    }

    /**
     * The comment commentId was paid for.
     */
    public static class PaySuccess {
        private final String commentId;

        public PaySuccess(String commentId) {
            this.commentId = commentId;
        }

        public String getCommentId() {
            return commentId;
        }
    }

    /**
     * The question questionId was paid for.
     */
    public static class QuestionPaySuccess {
        private final String questionId;

        public QuestionPaySuccess(String questionId) {
            this.questionId = questionId;
        }

        public String getQuestionId() {
            return questionId;
        }
    }

    /**
     * A withdrawal went through; amount is what the posting screen passes.
     */
    public static class DrawCacheSuccess {
        /**
         * amount stays a string as posted; subscribers parse it if they compute with it.
         */
        private final String amount;

        public DrawCacheSuccess(String amount) {
            this.amount = amount;
        }

        public String getAmount() {
            return amount;
        }
    }

    /**
     * The wallet's balance as just loaded.
     */
    public static class RefreshBalance {
        private final String balance;

        public RefreshBalance(String balance) {
            this.balance = balance;
        }

        public String getBalance() {
            return balance;
        }
    }

    public static class SetAvatar {
        private final String avatar;

        public SetAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getAvatar() {
            return avatar;
        }
    }

    /**
     * SetName and SetAvatar carry only the new value; who changed it is not part of the event.
     */
    public static class SetName {
        private final String name;

        public SetName(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }
    }

    /**
     * The message messageId was read.
     */
    public static class MarkMessageRead {
        private final String messageId;

        public MarkMessageRead(String messageId) {
            this.messageId = messageId;
        }

        public String getMessageId() {
            return messageId;
        }
    }

    /**
     * The message list as just loaded.
     */
    public static class RefreshMessage {
        /**
         * The poster's list itself, not a copy: later changes to it are seen by every subscriber
         * holding it.
         */
        private final List<MessageBean.MessagesBean> messages;

        public RefreshMessage(List<MessageBean.MessagesBean> messages) {
            this.messages = messages;
        }

        public List<MessageBean.MessagesBean> getMessages() {
            return messages;
        }
    }

    /**
     * A push notification arrived with this message.
     */
    public static class HaveNewPushMessage {
        private final JPushBean message;

        public HaveNewPushMessage(JPushBean message) {
            this.message = message;
        }

        public JPushBean getMessage() {
            return message;
        }
    }

    /**
     * Download progress of an update started from the settings (Mine tab): bytes so far, total
     * bytes, and the progress text ("done/total" sizes).
     */
    public static class onClickSettingUpdate {
        private final long downSize;
        private final long allSize;
        private final String percent;

        /**
         * percent is ready-made text, not a number; a numeric share comes from downSize * 100 /
         * allSize, e.g. 512 of 2048 bytes gives 25.
         */
        public onClickSettingUpdate(long downSize, long allSize, String percent) {
            this.downSize = downSize;
            this.allSize = allSize;
            this.percent = percent;
        }

        public long getDownSize() {
            return downSize;
        }

        public long getAllSize() {
            return allSize;
        }

        public String getPercent() {
            return percent;
        }
    }

    /**
     * Download progress of an update started from the home screen, as onClickSettingUpdate.
     */
    public static class onClickHomeUpdate {
        /**
         * A type of its own so the home dialog and the settings dialog each receive only their own
         * download's progress.
         */
        private final long downSize;
        private final long allSize;
        private final String percent;

        public onClickHomeUpdate(long downSize, long allSize, String percent) {
            this.downSize = downSize;
            this.allSize = allSize;
            this.percent = percent;
        }

        public long getDownSize() {
            return downSize;
        }

        public long getAllSize() {
            return allSize;
        }

        public String getPercent() {
            return percent;
        }
    }

    /**
     * Why an update started from the settings failed.
     */
    public static class onShowUpdateMessage {
        /**
         * Separate from onHomeShowUpdateMessage for the same reason: each screen hears only about
         * the download it started.
         */
        private final String message;

        public onShowUpdateMessage(String message) {
            this.message = message;
        }

        public String getMessage() {
            return message;
        }
    }

    /**
     * Why an update started from the home screen failed.
     */
    public static class onHomeShowUpdateMessage {
        private final String message;

        public onHomeShowUpdateMessage(String message) {
            this.message = message;
        }

        public String getMessage() {
            return message;
        }
    }
}
