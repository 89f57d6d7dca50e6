package com.syrovio.stub;

import com.syrovio.stub.BackendServer.Call;
import com.syrovio.stub.BackendServer.Fail;
import com.syrovio.stub.Store.Comment;
import com.syrovio.stub.Store.Message;
import com.syrovio.stub.Store.Question;
import com.syrovio.stub.Store.Reply;
import com.syrovio.stub.Store.User;
import com.syrovio.stub.Store.Work;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import static com.syrovio.stub.BackendServer.obj;
import static com.syrovio.stub.Store.blank;

/**
 * Stand-in for the app's backend (not to be had here): works and the home feed, favourites,
 * comments, questions and replies, the messages they make, and the user's own lists of them.
 * Private works (made by asking a teacher) stay out of every list of works.
 */
final class WorksApi {

    private WorksApi() {
    }

    static void register(BackendServer s) {
        s.route("GET", "api/home", WorksApi::home);
        s.route("GET", "api/works/category", c -> obj("category", AccountApi.table(Store.CATEGORIES)));
        s.route("GET", "api/user/all_workspace_of_teachers", WorksApi::workPlaces);
        s.route("GET", "api/user/teachers_of_workspace", WorksApi::teachers);
        s.route("POST", "api/works", c -> c.store.work(createWork(c), c.caller()));
        s.route("POST", "api/works/question", c -> c.store.work(createWork(c), c.caller()));
        s.route("GET", "api/works", c -> worksOf(c, c.user()));
        s.route("GET", "api/user/{n}/works", c -> worksOf(c, user(c, c.id(1))));
        s.route("GET", "api/user/follow/works", WorksApi::followedWorks);
        s.route("POST", "api/works/{n}/favorite", c -> favorite(c, true));
        s.route("DELETE", "api/works/{n}/favorite", c -> favorite(c, false));
        s.route("GET", "api/works/{n}/comment", WorksApi::comments);
        s.route("POST", "api/works/{n}/comment", WorksApi::comment);
        s.route("POST", "api/works/{n}/question", c -> question(c, work(c, c.id(1))));
        s.route("POST", "api/works/question/{n}/reply", WorksApi::reply);
        s.route("GET", "api/user/message", WorksApi::messages);
        s.route("GET", "api/user/message/{n}/chat_detail", WorksApi::chatDetail);
        s.route("PUT", "api/user/message/{n}/mark_read", WorksApi::markRead);
        s.route("GET", "api/user/question", WorksApi::myQuestions);
        s.route("GET", "api/user/question/{n}/details", WorksApi::myQuestion);
        s.route("GET", "api/user/comment", WorksApi::myComments);
        s.route("GET", "api/user/comment/{n}/details", WorksApi::myComment);
        s.route("GET", "api/user/reply", WorksApi::myReplies);
        s.route("GET", "api/user/reply/{n}/details", WorksApi::myReply);
    }

    private static User user(Call c, int id) {
        User u = c.store.users.get(id);
        if (u == null) {
            throw new Fail(404, "user_id", "用户不存在");
        }
        return u;
    }

    private static Work work(Call c, int id) {
        Work w = c.store.works.get(id);
        if (w == null) {
            throw new Fail(404, "works", "作品不存在");
        }
        return w;
    }

    /**
     * Public works, newest first.
     */
    private static List<Work> publicWorks(Store store) {
        List<Work> list = new ArrayList<>();
        for (Work w : store.works.values()) {
            if (!w.isPrivate) {
                list.add(w);
            }
        }
        Collections.reverse(list);
        return list;
    }

    private static Object home(Call c) {
        User caller = c.caller();
        String city = c.query("city");
        Integer start = Store.parseId(c.query("start"));
        Integer limit = Store.parseId(c.query("limit"));
        List<Object> page = new ArrayList<>();
        int skip = start == null ? 0 : start;
        for (Work w : publicWorks(c.store)) {
            if (blank(city) || city.equals(w.location)) {
                if (skip > 0) {
                    skip--;
                } else if (limit == null || page.size() < limit) {
                    page.add(c.store.work(w, caller));
                }
            }
        }
        return obj("works", page);
    }

    private static Object workPlaces(Call c) {
        Set<String> places = new LinkedHashSet<>();
        for (User u : c.store.users.values()) {
            if ("T".equals(u.role) && !blank(u.workPlace)) {
                places.add(u.workPlace);
            }
        }
        return obj("work_places", new ArrayList<>(places));
    }

    private static Object teachers(Call c) {
        String place = c.query("work_space");
        List<Object> list = new ArrayList<>();
        for (User u : c.store.users.values()) {
            if ("T".equals(u.role) && u.workPlace.equals(place)) {
                list.add(obj("id", u.id, "full_name", u.fullName, "avatar_url", c.store.url(u.avatar)));
            }
        }
        return obj("teachers", list);
    }

    /**
     * POST api/works/ and api/works/question/: a work, and with "to" and "question" a question on
     * it to that teacher.
     */
    private static Work createWork(Call c) {
        User u = c.user();
        Store store = c.store;
        String type = c.str("type");
        if (type == null || Store.label(Store.CATEGORIES, type).isEmpty()) {
            throw new Fail(400, "type", "请选择作品类型");
        }
        Integer storage = Store.parseId(c.str("storage"));
        if (storage == null || !store.files.containsKey(storage)) {
            throw new Fail(400, "storage", "请上传作品图片");
        }
        boolean isPrivate = c.bool("is_private");
        String title = c.str("title");
        if (!isPrivate && blank(title)) {
            throw new Fail(400, "title", "请输入作品标题");
        }
        String to = c.str("to");
        String text = c.str("question");
        User teacher = null;
        if (!blank(to) && !blank(text)) {
            teacher = teacher(c, to);
        }
        Work w = new Work();
        w.id = store.nextId();
        w.user = u;
        w.type = type;
        w.storage = storage;
        w.title = title == null ? "" : title.trim();
        w.summary = c.str("summary") == null ? "" : c.str("summary");
        w.location = c.str("location") == null ? "" : c.str("location");
        w.isPrivate = isPrivate;
        w.created = Store.now();
        store.works.put(w.id, w);
        if (teacher != null) {
            ask(store, w, u, teacher, text);
        }
        return w;
    }

    private static User teacher(Call c, String id) {
        User t = c.store.users.get(Store.parseId(id));
        if (t == null || !"T".equals(t.role)) {
            throw new Fail(400, "to", "请选择要提问的老师");
        }
        return t;
    }

    private static Question ask(Store store, Work w, User asker, User teacher, String text) {
        Question q = new Question();
        q.id = store.nextId();
        q.work = w;
        q.asker = asker;
        q.to = teacher;
        q.question = text.trim();
        q.created = Store.now();
        store.questions.put(q.id, q);
        store.message(teacher, asker.fullName + "向你提问：" + q.question, "WorksQuestion", q.id);
        return q;
    }

    private static Object worksOf(Call c, User owner) {
        User caller = c.caller();
        boolean imagesOnly = "image".equals(c.query("storage_type"));
        List<Object> list = new ArrayList<>();
        for (Work w : publicWorks(c.store)) {
            if (w.user == owner && (!imagesOnly || c.store.files.get(w.storage).name.matches("(?i).*\\.(jpe?g|png|gif|webp|bmp)"))) {
                list.add(c.store.work(w, caller));
            }
        }
        return obj("works", list);
    }

    private static Object followedWorks(Call c) {
        User u = c.user();
        List<Object> list = new ArrayList<>();
        for (Work w : publicWorks(c.store)) {
            if (u.follows.contains(w.user.id)) {
                list.add(c.store.work(w, u));
            }
        }
        return obj("works", list);
    }

    private static Object favorite(Call c, boolean add) {
        User u = c.user();
        Work w = work(c, c.id(1));
        if (add) {
            w.favorites.add(u.id);
        } else {
            w.favorites.remove(u.id);
        }
        return obj("favorite_number", w.favorites.size(), "is_favorite", add);
    }

    /**
     * A comment as the comment thread reads it.
     */
    private static Map<String, Object> commentView(Store store, Comment cm, User caller) {
        boolean paid = store.paid(cm, caller);
        boolean asked = false;
        for (Question q : store.questions.values()) {
            if (q.work == cm.work && q.asker == caller && q.to == cm.user && q.id > cm.id) {
                asked = true;
            }
        }
        boolean canQuestion = caller != null && "S".equals(caller.role) && "T".equals(cm.user.role)
                && cm.user != caller && paid && !asked;
        return obj("id", cm.id, "type", cm.type, "text", cm.text, "voice", store.voice(cm.voice),
                "price", cm.price, "is_pay", paid, "can_question", canQuestion, "create_time", cm.created,
                "user", store.person(cm.user));
    }

    private static Object comments(Call c) {
        User caller = c.caller();
        Work w = work(c, c.id(1));
        List<Object> list = new ArrayList<>();
        for (Comment cm : c.store.commentsOf(w)) {
            list.add(commentView(c.store, cm, caller));
        }
        return obj("comments", list);
    }

    private static Object comment(Call c) {
        User u = c.user();
        Store store = c.store;
        Work w = work(c, c.id(1));
        Comment cm = new Comment();
        cm.type = c.str("type");
        if ("text".equals(cm.type)) {
            if (blank(c.str("text"))) {
                throw new Fail(400, "text", "点评内容不能为空");
            }
            cm.text = c.str("text");
        } else if ("voice".equals(cm.type)) {
            cm.voice = voiceFile(c);
        } else {
            throw new Fail(400, "type", "点评类型错误");
        }
        cm.id = store.nextId();
        cm.work = w;
        cm.user = u;
        cm.price = "T".equals(u.role) && w.user != u ? Store.PRICE : 0;
        cm.created = Store.now();
        store.comments.put(cm.id, cm);
        if (w.user != u) {
            String title = w.title.isEmpty() ? "" : "《" + w.title + "》";
            store.message(w.user, u.fullName + "点评了你的作品" + title, "WorksComment", cm.id);
        }
        return commentView(store, cm, u);
    }

    private static Integer voiceFile(Call c) {
        Integer id = Store.parseId(c.str("voice"));
        if (id == null || !c.store.files.containsKey(id)) {
            throw new Fail(400, "voice", "请先上传语音");
        }
        return id;
    }

    /**
     * POST api/works/{id}/question/: the caller asks a teacher about the work (again).
     */
    private static Object question(Call c, Work w) {
        User u = c.user();
        User teacher = teacher(c, c.str("to"));
        if (blank(c.str("question"))) {
            throw new Fail(400, "question", "请输入提问内容");
        }
        Question q = ask(c.store, w, u, teacher, c.str("question"));
        return obj("id", q.id, "question", q.question, "create_time", q.created);
    }

    private static Object reply(Call c) {
        User u = c.user();
        Store store = c.store;
        Question q = store.questions.get(c.id(1));
        if (q == null) {
            throw new Fail(404, "question", "问题不存在");
        }
        if (q.to != u) {
            throw new Fail(403, "question", "只能回复向你提出的问题");
        }
        Reply r = new Reply();
        r.type = c.str("type");
        if ("text".equals(r.type)) {
            if (blank(c.str("text"))) {
                throw new Fail(400, "text", "回复内容不能为空");
            }
            r.text = c.str("text");
        } else if ("voice".equals(r.type)) {
            r.voice = voiceFile(c);
        } else {
            throw new Fail(400, "type", "回复类型错误");
        }
        r.id = store.nextId();
        r.question = q;
        r.user = u;
        r.price = Store.PRICE;
        r.created = Store.now();
        store.replies.put(r.id, r);
        store.message(q.asker, u.fullName + "回复了你的提问：" + q.question, "WorksQuestionReply", r.id);
        return obj("id", r.id, "type", r.type, "works_question", q.id, "create_time", r.created);
    }

    private static Message message(Call c, User u) {
        Message m = c.store.messages.get(c.id(1));
        if (m == null || m.to != u) {
            throw new Fail(404, "message", "消息不存在");
        }
        return m;
    }

    private static Object messages(Call c) {
        User u = c.user();
        List<Object> list = new ArrayList<>();
        for (Message m : c.store.messages.values()) {
            if (m.to == u) {
                list.add(0, obj("id", m.id, "message", m.text, "push_time", m.created, "is_read", m.read,
                        "class_name", m.className, "class_id", m.classId));
            }
        }
        return obj("messages", list);
    }

    private static Object markRead(Call c) {
        message(c, c.user()).read = true;
        return obj();
    }

    /**
     * The conversation a message belongs to: on its work, between the student and the teacher,
     * the teacher's comments, the student's questions to the teacher and the replies, in order.
     */
    private static Object chatDetail(Call c) {
        User u = c.user();
        Store store = c.store;
        Message m = message(c, u);
        Work w;
        User student;
        User teacher;
        if (m.className.equals("WorksComment")) {
            Comment cm = store.comments.get(m.classId);
            w = cm.work;
            student = w.user;
            teacher = cm.user;
        } else if (m.className.equals("WorksQuestion") || m.className.equals("WorksQuestionReply")) {
            Question q = m.className.equals("WorksQuestion") ? store.questions.get(m.classId)
                    : store.replies.get(m.classId).question;
            w = q.work;
            student = q.asker;
            teacher = q.to;
        } else {
            throw new Fail(404, "message", "该消息没有对话");
        }
        Map<Integer, Map<String, Object>> entries = new TreeMap<>();
        for (Comment cm : store.commentsOf(w)) {
            if (cm.user == teacher) {
                entries.put(cm.id, entry(store, cm.id, "WorksComment", cm.user, store.paid(cm, u), cm.price,
                        "type", cm.type, "text", cm.text, "voice", store.voice(cm.voice)));
            }
        }
        for (Question q : store.questions.values()) {
            if (q.work == w && q.asker == student && q.to == teacher) {
                entries.put(q.id, entry(store, q.id, "WorksQuestion", q.asker, true, 0, "question", q.question,
                        "voice", store.voice(null)));
                for (Reply r : store.repliesOf(q)) {
                    entries.put(r.id, entry(store, r.id, "WorksQuestionReply", r.user, store.paid(r, u), r.price,
                            "type", r.type, "text", r.text, "voice", store.voice(r.voice), "works_question", q.id));
                }
            }
        }
        return obj("works", obj("id", w.id, "title", w.title, "storage", store.storage(w.storage)),
                "teacher_id", teacher.id, "student_id", student.id, "chat_list", new ArrayList<>(entries.values()));
    }

    private static Map<String, Object> entry(Store store, int id, String cls, User author, boolean paid,
                                             double price, Object... more) {
        Map<String, Object> map = obj("id", id, "class", cls);
        map.putAll(obj(more));
        map.put("is_pay", paid);
        map.put("price", price);
        map.put("user", obj("id", author.id, "avatar_url", store.url(author.avatar), "full_name", author.fullName));
        return map;
    }

    private static Map<String, Object> workBrief(Store store, Work w) {
        return obj("id", w.id, "title", w.title, "storage", store.storage(w.storage),
                "user", obj("id", w.user.id, "full_name", w.user.fullName, "grade_display", Store.label(Store.GRADES, w.user.grade)));
    }

    private static Map<String, Object> replyView(Store store, Reply r, User caller) {
        return obj("id", r.id, "type", r.type, "text", r.text, "voice", store.voice(r.voice),
                "is_pay", store.paid(r, caller), "price", r.price, "works_question", r.question.id,
                "create_time", r.created, "user", obj("id", r.user.id, "avatar_url", store.url(r.user.avatar)));
    }

    private static Object myQuestions(Call c) {
        User u = c.user();
        List<Object> list = new ArrayList<>();
        for (Question q : c.store.questions.values()) {
            if (q.asker == u) {
                list.add(0, obj("id", q.id, "question", q.question, "create_time", q.created,
                        "to", obj("id", q.to.id, "full_name", q.to.fullName), "works", workBrief(c.store, q.work)));
            }
        }
        return obj("questions", list);
    }

    private static Object myQuestion(Call c) {
        User u = c.user();
        Question q = c.store.questions.get(c.id(1));
        if (q == null || q.asker != u && q.to != u) {
            throw new Fail(404, "question", "问题不存在");
        }
        List<Object> list = new ArrayList<>();
        for (Reply r : c.store.repliesOf(q)) {
            list.add(replyView(c.store, r, u));
        }
        return obj("id", q.id, "works", workBrief(c.store, q.work), "create_time", q.created,
                "question", q.question, "reply_list", list);
    }

    /**
     * The caller's comments, one row per work (its latest comment), newest first.
     */
    private static Object myComments(Call c) {
        User u = c.user();
        Map<Work, Comment> latest = new LinkedHashMap<>();
        for (Comment cm : c.store.comments.values()) {
            if (cm.user == u) {
                latest.remove(cm.work);
                latest.put(cm.work, cm);
            }
        }
        List<Object> list = new ArrayList<>();
        for (Comment cm : latest.values()) {
            list.add(0, obj("id", cm.id, "create_time", cm.created, "works", workBrief(c.store, cm.work)));
        }
        return obj("comments", list);
    }

    /**
     * The work of one of the caller's comments and all the caller's comments on it.
     */
    private static Object myComment(Call c) {
        User u = c.user();
        Comment one = c.store.comments.get(c.id(1));
        if (one == null || one.user != u) {
            throw new Fail(404, "comment", "点评不存在");
        }
        List<Object> list = new ArrayList<>();
        for (Comment cm : c.store.commentsOf(one.work)) {
            if (cm.user == u) {
                list.add(obj("id", cm.id, "type", cm.type, "text", cm.text, "voice", c.store.voice(cm.voice),
                        "price", cm.price, "create_time", cm.created,
                        "user", obj("id", u.id, "avatar_url", c.store.url(u.avatar))));
            }
        }
        return obj("works", workBrief(c.store, one.work), "comments", list);
    }

    /**
     * The caller's replies, one row per question (its latest reply), newest first.
     */
    private static Object myReplies(Call c) {
        User u = c.user();
        Map<Question, Reply> latest = new LinkedHashMap<>();
        for (Reply r : c.store.replies.values()) {
            if (r.user == u) {
                latest.remove(r.question);
                latest.put(r.question, r);
            }
        }
        List<Object> list = new ArrayList<>();
        for (Reply r : latest.values()) {
            list.add(0, obj("id", r.id, "create_time", r.created, "question", r.question.question,
                    "works", workBrief(c.store, r.question.work)));
        }
        return obj("reply", list);
    }

    /**
     * The question one of the caller's replies answers, and all the caller's replies to it.
     */
    private static Object myReply(Call c) {
        User u = c.user();
        Reply one = c.store.replies.get(c.id(1));
        if (one == null || one.user != u) {
            throw new Fail(404, "reply", "回复不存在");
        }
        Question q = one.question;
        List<Object> list = new ArrayList<>();
        for (Reply r : c.store.repliesOf(q)) {
            if (r.user == u) {
                list.add(replyView(c.store, r, u));
            }
        }
        return obj("works", workBrief(c.store, q.work),
                "question", obj("id", q.id, "question", q.question, "create_time", q.created,
                        "user", obj("id", q.asker.id, "avatar_url", c.store.url(q.asker.avatar), "full_name", q.asker.fullName)),
                "replies", list);
    }
}
