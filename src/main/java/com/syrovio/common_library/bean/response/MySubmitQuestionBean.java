package com.syrovio.common_library.bean.response;

import com.syrovio.common_library.base.BaseBean;

import java.util.List;

/**
 * The questions the caller asked.
 */
public class MySubmitQuestionBean extends BaseBean {

    /**
     * Null when the key is absent; check before iterating.
     */
    private List<QuestionsBean> questions;

    public List<QuestionsBean> getQuestions() {
        return questions;
    }

    /**
     * One question with the teacher asked and the work it is about.
     */
    public static class QuestionsBean {
        private int id;
        private String question;
        /**
         * Server text; nothing here parses it.
         */
        private String create_time;
        /**
         * Names the teacher asked, carrying only a name and no id.
         */
        private ToBean to;
        /**
         * Carries only the picture; check works and storage for null before reading its URL.
         */
        private WorksBean works;

        public int getId() {
            return id;
        }

        public String getQuestion() {
            return question;
        }

        public String getCreate_time() {
            return create_time;
        }

        public ToBean getTo() {
            return to;
        }

        public WorksBean getWorks() {
            return works;
        }

        /**
         * The teacher the question was addressed to.
         */
        public static class ToBean {
            private String full_name;

            public String getFull_name() {
                return full_name;
            }
        }

        /**
         * The work the question is about.
         */
        public static class WorksBean {
            private StorageBean storage;

            public StorageBean getStorage() {
                return storage;
            }

            /**
             * The stored picture of the work.
             */
            public static class StorageBean {
                private String url;

                public String getUrl() {
                    return url;
                }
            }
        }
    }
}
