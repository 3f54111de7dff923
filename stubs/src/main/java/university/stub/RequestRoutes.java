// Part of the university server's stand-in: academic requests (enteredTrans/*, courseWithdrawal/*, requestMajorChange/*, loans/*).
package university.stub;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Data by college: "transactionItems" (open or not, reasons, postponement periods) and the students'
 * "enteredTransactions"; "withdrawalPeriods" (campus number to open semester) and "withdrawalRequests" for
 * the courses of the student's "registrations", unless "halts" holds the student; "majorChange" (period,
 * rules, names, majors) and "majorChangeRequests"; "loanTypes" (kinds, their types, limits and conditions)
 * and "loans". Texts are in "requestMessages". Where the two apps order a path's segments differently,
 * Najran's is the "campus" one.
 */
final class RequestRoutes {

    private static final String PENDING = "1";
    private static final String APPROVED = "2";

    private final State state;

    RequestRoutes(State state) {
        this.state = state;
    }

    void register(Router router) {
        router.add("enteredTrans/items", this::items);
        router.add("enteredTrans/reasons", (college, args) ->
                itemList(college, "itemCode", args[0], "reasons", args[1]));
        router.add("enteredTrans/postponementPeriod", (college, args) ->
                itemList(college, "periods", null, "periods", args[0]));
        router.add("enteredTrans/fromPostponementSemesters", this::postponementSemesters);
        router.add("enteredTrans/postponementSemesters", this::postponementSemesters);
        router.add("enteredTrans/toSemetserPostponement", this::postponementEnd);
        router.add("enteredTrans/validateEnteredTransaction", (college, args) ->
                validateTransaction(college, args[0], args[1], args[2], args[3], args[4], args[6]));
        router.add("enteredTrans/saveEnteredTransaction", this::saveTransaction);
        router.add("enteredTrans/getEnteredTransactions", this::enteredTransactions);
        router.add("enteredTrans/deleteEnteredTransaction", (college, args) -> najran(college)
                ? delete("enteredTransactions", college, args[0], "semester", args[1], "transactionType", args[2])
                : delete("enteredTransactions", college, args[0], "semester", args[2], null, null));

        router.add("courseWithdrawal/checkHaltedStudent", (college, args) -> student(college, args[0]) == null ? null
                : state.find("halts", college, "studentId", args[0]) == null ? ""
                : text(state.find("halts", college, "studentId", args[0]).get("reason"), args[1]));
        router.add("courseWithdrawal/getWithdrawalSemester", (college, args) -> student(college, args[0]) == null ? null
                : new JSONArray().put(new JSONObject().put("itemValue", withdrawalSemester(college, args[0]))));
        router.add("courseWithdrawal/getCourses", (college, args) ->
                withdrawalCourses(college, args[0], najran(college) ? args[1] : args[2], najran(college) ? args[2] : args[1]));
        router.add("courseWithdrawal/saveWithdrawalCourseRequest", this::saveWithdrawal);
        router.add("courseWithdrawal/getWithdrawalCourse", (college, args) ->
                withdrawals(college, args[0], najran(college) ? args[1] : args[2], najran(college) ? args[2] : args[1]));
        router.add("courseWithdrawal/deleteWithdrawalCourseRequest", (college, args) -> najran(college)
                ? delete("withdrawalRequests", college, args[0], "semester", args[1], "courseNo", args[2])
                : delete("withdrawalRequests", college, args[0], "semester", args[2], "courseNo", args[3]));

        router.add("requestMajorChange/checkSemester", this::majorChangeSemester);
        router.add("requestMajorChange/checkNumOfSemesters", this::checkNumOfSemesters);
        router.add("requestMajorChange/checkPolicies", (college, args) -> najran(college)
                ? minGpa(college, null, args[7], null) : minGpa(college, null, args[6], args[7]));
        router.add("requestMajorChange/getStudyTypes", (college, args) ->
                choices(college, args[7], "studyType", "studyTypes", null, null, null, null));
        router.add("requestMajorChange/getCampuses", (college, args) ->
                choices(college, args[8], "campus", "campuses", args[7], args[9], null, null));
        router.add("requestMajorChange/getFaculties", (college, args) ->
                choices(college, args[8], "faculty", "faculties", args[7], args[9], args[10], null));
        router.add("requestMajorChange/getMajors", this::majors);
        router.add("requestMajorChange/checkMajorPolicies", (college, args) -> najran(college)
                ? minGpa(college, args[9], args[7], null) : minGpa(college, args[8], args[6], args[10]));
        router.add("requestMajorChange/insertMajorChangeRequest", this::insertMajorChange);
        router.add("requestMajorChange/getMajorChangeRequests", this::majorChangeRequests);
        router.add("requestMajorChange/deleteMajorChangeRequest", (college, args) ->
                delete("majorChangeRequests", college, args[0], "semester", args[1], "requestSeq", args[2]));

        router.add("loans/getLoansTypes", (college, args) -> loanChoices(state.list("loanTypes", college), args[0]));
        router.add("loans/getLoanTypeDetail", (college, args) -> loanChoices(loanKind(college, args[1]) == null
                ? new JSONArray() : loanKind(college, args[1]).getJSONArray("types"), args[0]));
        router.add("loans/getConditions", (college, args) ->
                loanKind(college, args[0]) == null ? "" : text(loanKind(college, args[0]).get("conditions"), args[1]));
        router.add("loans/insertLoanAid", this::insertLoan);
        router.add("loans/studentLoans", (college, args) -> loans(college, args[0], args[1], APPROVED, true));
        router.add("loans/studentAids", (college, args) -> loans(college, args[0], args[1], APPROVED, false));
        router.add("loans/enteredLoansAids", (college, args) -> loans(college, args[0], args[1], null, null));
        router.add("loans/getLoansDetails", this::loanPayments);
        router.add("loans/deleteEnteredLoansAids", (college, args) ->
                delete("loans", college, args[0], "sequenceNo", args[1], null, null));
    }

    // ---------------------------------------------------------------- entered transactions

    /** {studentId}/{langId}: ItemsEntity list; an item's semester is the current one while it is open, else "". */
    private Object items(String college, String[] args) {
        if (student(college, args[0]) == null) {
            return null;
        }
        JSONArray items = state.list("transactionItems", college);
        JSONArray answer = new JSONArray();
        for (int i = 0; i < items.length(); i++) {
            JSONObject item = items.getJSONObject(i);
            String semester = item.getBoolean("open") ? currentSemester(college) : "";
            answer.put(new JSONObject().put("itemCode", item.getString("itemCode"))
                    .put("itemDesc", text(item.get("itemDesc"), args[1]))
                    .put("semester", semester).put("endSemester", semester));
        }
        return answer;
    }

    /** The list (reasons or periods) of the first item whose field holds the value (or that has the field). */
    private Object itemList(String college, String field, String value, String list, String langId) {
        JSONObject item = value == null ? firstWith("transactionItems", college, field)
                : state.find("transactionItems", college, field, value);
        return item == null ? new JSONArray() : State.localized(item.optJSONArray(list), langId);
    }

    /** {semester}/{degreeCode}/{langId}: the regular semesters after it, as many as the longest postponement. */
    private Object postponementSemesters(String college, String[] args) {
        JSONArray answer = new JSONArray();
        String semester = args[0];
        for (int i = 0; i < maxPostponement(college) && isSemester(semester); i++) {
            semester = nextSemester(semester);
            answer.put(new JSONObject().put("itemValue", semester).put("itemDesc", semesterDesc(semester, args[2])));
        }
        return answer;
    }

    /** {langId}/{fromSemester}/{period}: the last semester of a postponement, or "-1" while either is unchosen. */
    private Object postponementEnd(String college, String[] args) {
        String last = "-1";
        if (isSemester(args[1]) && args[2].matches("[1-9]")) {
            last = args[1];
            for (int i = 1; i < Integer.parseInt(args[2]); i++) {
                last = nextSemester(last);
            }
        }
        return new JSONArray().put(new JSONObject().put("itemValue", last)
                .put("itemDesc", last.equals("-1") ? "" : semesterDesc(last, args[0])));
    }

    /** "" when the transaction may be entered; else why not. */
    private String validateTransaction(String college, String studentId, String itemCode, String semester,
                                       String from, String to, String langId) {
        JSONObject item = state.find("transactionItems", college, "itemCode", itemCode);
        if (item == null || !item.getBoolean("open") || !semester.equals(currentSemester(college))) {
            return message("closedPeriod", langId);
        }
        JSONArray entered = state.list("enteredTransactions", college);
        for (int i = 0; i < entered.length(); i++) {
            JSONObject record = entered.getJSONObject(i);
            if (record.getString("studentId").equals(studentId) && record.getString("semester").equals(semester)
                    && record.getString("transactionType").equals(itemCode)) {
                return message("alreadyRequested", langId);
            }
        }
        if (item.has("periods")) {
            int count = 0;
            for (String s = from; isSemester(s) && isSemester(to) && s.compareTo(to) <= 0; s = nextSemester(s)) {
                count++;
            }
            if (count == 0 || count > maxPostponement(college) || from.compareTo(semester) <= 0) {
                return String.format(message("postponementRange", langId), maxPostponement(college));
            }
        }
        return "";
    }

    /** {studentId}/{semester}/{item}/{reason}/{status}/{endSemester}/{from}/{to}/{langId}/{code}: stores it, or why not. */
    private Object saveTransaction(String college, String[] args) {
        String refusal = validateTransaction(college, args[0], args[2], args[1], args[6], args[7], args[8]);
        if (!refusal.isEmpty()) {
            return refusal;
        }
        state.list("enteredTransactions", college).put(new JSONObject().put("studentId", args[0])
                .put("semester", args[1]).put("transactionType", args[2]).put("reasonCode", args[3])
                .put("fromSemester", isSemester(args[6]) ? args[6] : "").put("toSemester", isSemester(args[7]) ? args[7] : "")
                .put("status", PENDING).put("entryUser", "student").put("note", ""));
        return message("saved", args[8]);
    }

    /** {studentId}/{langId}: GetEnteredTransactionsEntity list; a pending one may be deleted. */
    private Object enteredTransactions(String college, String[] args) {
        JSONArray answer = new JSONArray();
        for (JSONObject record : records("enteredTransactions", college, args[0])) {
            JSONObject item = state.find("transactionItems", college, "itemCode", record.getString("transactionType"));
            JSONObject reason = find(item.getJSONArray("reasons"), "itemValue", record.getString("reasonCode"));
            answer.put(new JSONObject().put("semester", record.getString("semester"))
                    .put("fromSemester", semesterDesc(record.getString("fromSemester"), args[1]))
                    .put("toSemester", semesterDesc(record.getString("toSemester"), args[1]))
                    .put("transactionType", record.getString("transactionType"))
                    .put("transactionDesc", text(item.get("itemDesc"), args[1]))
                    .put("reasonCode", record.getString("reasonCode"))
                    .put("reasonDesc", reason == null ? "" : text(reason.get("itemDesc"), args[1]))
                    .put("transactionStatus", message("status" + record.getString("status"), args[1]))
                    .put("index", String.valueOf(answer.length() + 1))
                    .put("enableDelete", record.getString("status").equals(PENDING))
                    .put("note", text(record.get("note"), args[1])).put("chanceType", "").put("chanceTypeDes", "")
                    .put("entryUser", message("entry" + record.getString("entryUser"), args[1])));
        }
        return answer;
    }

    // ---------------------------------------------------------------- course withdrawal

    /** The semester whose withdrawal period is open at the student's campus, or "0". */
    private String withdrawalSemester(String college, String studentId) {
        JSONObject periods = state.get("withdrawalPeriods").optJSONObject(college);
        return periods == null ? "0" : periods.optString(student(college, studentId).getString("campusNo"), "0");
    }

    /** CourseWithdrawalToBeDeletedEntity list: the student's courses of the semester not yet asked to withdraw. */
    private Object withdrawalCourses(String college, String studentId, String semester, String langId) {
        JSONArray answer = new JSONArray();
        for (String courseNo : registeredCourses(college, studentId, semester)) {
            if (withdrawal(college, studentId, semester, courseNo) == null) {
                answer.put(course(college, courseNo, answer.length(), langId)
                        .put("requestStatus", "").put("chooseCourse", false).put("enableDelete", false)
                        .put("isProcess", false).put("withdrawalCourseStatus", ""));
            }
        }
        return answer;
    }

    /** {studentId}/{semester}/{courseNo}/{langId}: stores the request, or why not. */
    private Object saveWithdrawal(String college, String[] args) {
        if (student(college, args[0]) == null) {
            return null;
        }
        if (!withdrawalSemester(college, args[0]).equals(args[1])) {
            return message("closedPeriod", args[3]);
        }
        if (withdrawal(college, args[0], args[1], args[2]) != null) {
            return message("alreadyRequested", args[3]);
        }
        if (!registeredCourses(college, args[0], args[1]).contains(args[2])) {
            return message("notRegistered", args[3]);
        }
        state.list("withdrawalRequests", college).put(new JSONObject().put("studentId", args[0])
                .put("semester", args[1]).put("courseNo", args[2])
                .put("serialNo", nextNumber("withdrawalRequests", college, "serialNo")).put("status", PENDING));
        return message("saved", args[3]);
    }

    /** The courses of the sections that the student is registered in that semester. */
    private Set<String> registeredCourses(String college, String studentId, String semester) {
        Set<String> courses = new LinkedHashSet<>();
        for (JSONObject registration : records("registrations", college, studentId)) {
            if (registration.getString("semester").equals(semester)) {
                courses.add(state.find("sections", college, "id", registration.getString("sectionId")).getString("courseNo"));
            }
        }
        return courses;
    }

    /** CourseWithdrawalEntity list: the student's withdrawal requests of the semester. */
    private Object withdrawals(String college, String studentId, String semester, String langId) {
        JSONArray answer = new JSONArray();
        for (JSONObject request : records("withdrawalRequests", college, studentId)) {
            if (request.getString("semester").equals(semester)) {
                String status = message("status" + request.getString("status"), langId);
                answer.put(course(college, request.getString("courseNo"), answer.length(), langId)
                        .put("requestStatus", status).put("withdrawalCourseStatus", status).put("chooseCourse", true)
                        .put("enableDelete", request.getString("status").equals(PENDING))
                        .put("isProcess", !request.getString("status").equals(PENDING))
                        .put("serialNo", request.getString("serialNo")));
            }
        }
        return answer;
    }

    private JSONObject withdrawal(String college, String studentId, String semester, String courseNo) {
        for (JSONObject request : records("withdrawalRequests", college, studentId)) {
            if (request.getString("semester").equals(semester) && request.getString("courseNo").equals(courseNo)) {
                return request;
            }
        }
        return null;
    }

    private JSONObject course(String college, String courseNo, int index, String langId) {
        JSONObject course = state.find("courses", college, "courseNo", courseNo);
        return new JSONObject().put("courseNo", courseNo).put("courseCode", course.getString("courseCode"))
                .put("courseName", text(course.get("courseName"), langId))
                .put("creditHours", String.valueOf(course.get("creditHours"))).put("index", String.valueOf(index + 1));
    }

    // ---------------------------------------------------------------- major change

    /** {studentId}/{langId}: entity.major.SemesterEntity list: the open semester, or "" with the notice. */
    private Object majorChangeSemester(String college, String[] args) {
        String semester = majorChange(college).optString("semester");
        return new JSONArray().put(new JSONObject().put("itemValue", semester)
                .put("itemDesc", semester.isEmpty() ? message("closedPeriod", args[1]) : semesterDesc(semester, args[1])));
    }

    /** {studentId}/{semester}/{langId}: "" when the student has studied enough semesters before it. */
    private Object checkNumOfSemesters(String college, String[] args) {
        Set<String> studied = new HashSet<>();
        for (JSONObject grade : records("grades", college, args[0])) {
            if (grade.getString("semester").compareTo(args[1]) < 0) {
                studied.add(grade.getString("semester"));
            }
        }
        int least = majorChange(college).getInt("minSemesters");
        return studied.size() >= least ? "" : String.format(message("minSemesters", args[2]), least);
    }

    /** "" when the gpa reaches the college's minimum, and the major's one when a major is named. */
    private String minGpa(String college, String majorNo, String gpa, String langId) {
        JSONObject major = majorNo == null ? majorChange(college) : find(majorChange(college).getJSONArray("majors"), "majorNo", majorNo);
        double least = major == null ? 0 : major.getDouble("minGpa");
        double value = gpa.matches("[0-9.]+") ? Double.parseDouble(gpa) : 0;
        return value >= least ? "" : String.format(message("minGpa", langId), least);
    }

    /** entity.major.SemesterEntity list: each value of the field among the majors open to the choices, with its name. */
    private Object choices(String college, String langId, String field, String names, String gender,
                           String studyType, String campus, String faculty) {
        Map<String, JSONObject> answer = new LinkedHashMap<>();
        for (JSONObject major : majors(college, gender, studyType, campus, faculty)) {
            answer.put(major.getString(field), new JSONObject().put("itemValue", major.getString(field))
                    .put("itemDesc", name(college, names, major.getString(field), langId)));
        }
        return new JSONArray(answer.values());
    }

    /** MajorEntity list: the majors of the chosen study type, campus and faculty, but the student's own. */
    private Object majors(String college, String[] args) {
        boolean najran = najran(college);
        JSONArray answer = new JSONArray();
        for (JSONObject major : majors(college, args[7], args[najran ? 13 : 10], args[najran ? 10 : 11], args[12])) {
            if (!major.getString("majorNo").equals(args[6]) && major.getString("degreeCode").equals(args[8])) {
                answer.put(new JSONObject().put("majorNo", major.getString("majorNo"))
                        .put("majorName", text(major.get("majorName"), args[9]))
                        .put("degreeCode", major.getString("degreeCode")).put("planType", major.getString("planType"))
                        .put("planEdition", major.getString("planEdition"))
                        .put("degreeDesc", name(college, "degrees", major.getString("degreeCode"), args[9]))
                        .put("index", String.valueOf(answer.length() + 1)));
            }
        }
        return answer;
    }

    private List<JSONObject> majors(String college, String gender, String studyType, String campus, String faculty) {
        JSONArray majors = majorChange(college).getJSONArray("majors");
        List<JSONObject> answer = new ArrayList<>();
        for (int i = 0; i < majors.length(); i++) {
            JSONObject major = majors.getJSONObject(i);
            if ((gender == null || find(major.getJSONArray("genders"), gender) >= 0)
                    && (studyType == null || major.getString("studyType").equals(studyType))
                    && (campus == null || major.getString("campus").equals(campus))
                    && (faculty == null || major.getString("faculty").equals(faculty))) {
                answer.add(major);
            }
        }
        return answer;
    }

    /** {studentId}/{semester}/{major}/{planType}/{planEdition}/{campus}/{degree}/{studyType}/{current}/{langId}/ the old six. */
    private Object insertMajorChange(String college, String[] args) {
        if (!args[1].equals(majorChange(college).optString("semester"))) {
            return message("closedPeriod", args[9]);
        }
        for (JSONObject request : records("majorChangeRequests", college, args[0])) {
            if (request.getString("semester").equals(args[1])) {
                return message("alreadyRequested", args[9]);
            }
        }
        String[] fields = {"newMajor", "newPlanType", "newPlanEdition", "newCampus", "newDegreeCode", "newStudy", null, null,
                "oldMajor", "oldPlanType", "oldPlanEdition", "oldCampus", "oldDegreeCode", "oldStudy"};
        JSONObject request = new JSONObject().put("studentId", args[0]).put("semester", args[1]).put("status", PENDING)
                .put("requestSeq", nextNumber("majorChangeRequests", college, "requestSeq"));
        for (int i = 0; i < fields.length; i++) {
            if (fields[i] != null) {
                request.put(fields[i], args[i + 2]);
            }
        }
        state.list("majorChangeRequests", college).put(request);
        return message("saved", args[9]);
    }

    /** {studentId}/{semester}/{langId}: GetMajorChangeRequestsEntity list, with the names of the codes. */
    private Object majorChangeRequests(String college, String[] args) {
        JSONArray answer = new JSONArray();
        String lang = args[2];
        for (JSONObject request : records("majorChangeRequests", college, args[0])) {
            if (!request.getString("semester").equals(args[1])) {
                continue;
            }
            JSONObject entity = new JSONObject(request.toString());
            for (String side : new String[] {"old", "new"}) {
                JSONObject major = find(majorChange(college).getJSONArray("majors"), "majorNo", request.getString(side + "Major"));
                String faculty = major == null ? "" : major.getString("faculty");
                entity.put(side + "MajorName", major == null ? "" : text(major.get("majorName"), lang))
                        .put(side + "Faculty", faculty).put(side + "FacultyName", name(college, "faculties", faculty, lang))
                        .put(side + "CampusName", name(college, "campuses", request.getString(side + "Campus"), lang))
                        .put(side + "StudyDesc", name(college, "studyTypes", request.getString(side + "Study"), lang))
                        .put(side + "DegreeCodeName", name(college, "degrees", request.getString(side + "DegreeCode"), lang));
            }
            answer.put(entity.put("requestStatus", message("status" + request.getString("status"), lang))
                    .put("process", !request.getString("status").equals(PENDING))
                    .put("deleted", request.getString("status").equals(PENDING))
                    .put("index", String.valueOf(answer.length() + 1))
                    .put("semesterDesc", semesterDesc(request.getString("semester"), lang)));
        }
        return answer;
    }

    private JSONObject majorChange(String college) {
        JSONObject rules = state.get("majorChange").optJSONObject(college);
        return rules == null ? new JSONObject().put("majors", new JSONArray()).put("minSemesters", 0).put("minGpa", 0) : rules;
    }

    private String name(String college, String names, String code, String langId) {
        JSONObject all = majorChange(college).optJSONObject(names);
        return all == null || !all.has(code) ? "" : text(all.get(code), langId);
    }

    // ---------------------------------------------------------------- loans and aids

    private JSONObject loanKind(String college, String kind) {
        return state.find("loanTypes", college, "value", kind);
    }

    /** LoanTypeDetailEntity list of kinds or types. */
    private static JSONArray loanChoices(JSONArray list, String langId) {
        JSONArray answer = new JSONArray();
        for (int i = 0; i < list.length(); i++) {
            answer.put(new JSONObject().put("value", list.getJSONObject(i).getString("value"))
                    .put("description", text(list.getJSONObject(i).get("description"), langId)));
        }
        return answer;
    }

    /** {studentId}/{kind}/{amount}/{langId}/{reason}/{type}: stores the request, or why not. */
    private Object insertLoan(String college, String[] args) {
        JSONObject kind = loanKind(college, args[1]);
        JSONObject type = kind == null ? null : find(kind.getJSONArray("types"), "value", args[5]);
        if (student(college, args[0]) == null || type == null) {
            return null;
        }
        if (!args[2].matches("[0-9]{1,9}") || Long.parseLong(args[2]) < 1 || Long.parseLong(args[2]) > type.getLong("maxAmount")) {
            return String.format(message("amount", args[3]), type.getLong("maxAmount"));
        }
        for (JSONObject loan : records("loans", college, args[0])) {
            if (loan.getString("type").equals(args[5]) && loan.getString("status").equals(PENDING)) {
                return message("alreadyRequested", args[3]);
            }
        }
        state.list("loans", college).put(new JSONObject().put("studentId", args[0])
                .put("sequenceNo", nextNumber("loans", college, "sequenceNo")).put("kind", args[1]).put("type", args[5])
                .put("amount", args[2]).put("date", LocalDate.now().toString()).put("semester", currentSemester(college))
                .put("reason", args[4]).put("status", PENDING));
        return message("saved", args[3]);
    }

    /** EnteredLoansAidsEntity list of the student's requests, of a status and of loans or aids when given. */
    private Object loans(String college, String studentId, String langId, String status, Boolean loan) {
        JSONArray answer = new JSONArray();
        for (JSONObject record : records("loans", college, studentId)) {
            JSONObject kind = loanKind(college, record.getString("kind"));
            if ((status == null || record.getString("status").equals(status))
                    && (loan == null || kind.getBoolean("loan") == loan)) {
                JSONObject type = find(kind.getJSONArray("types"), "value", record.getString("type"));
                BigDecimal monthly = type.has("installments") ? new BigDecimal(record.getString("amount"))
                        .divide(BigDecimal.valueOf(type.getLong("installments")), 2, RoundingMode.HALF_UP) : BigDecimal.ZERO;
                answer.put(new JSONObject().put("loanAmount", record.getString("amount"))
                        .put("loanDate", record.getString("date"))
                        .put("monthlyPayment", monthly.stripTrailingZeros().toPlainString())
                        .put("loanDesc", text(type.get("description"), langId))
                        .put("reasonDesc", record.getString("reason")).put("semester", record.getString("semester"))
                        .put("status", message("status" + record.getString("status"), langId))
                        .put("sequenceNo", record.getString("sequenceNo"))
                        .put("enableDelete", record.getString("status").equals(PENDING)));
            }
        }
        return answer;
    }

    /** {studentId}/{sequenceNo}/{langId}: LoansDetailsEntity list, the loan's payments. */
    private Object loanPayments(String college, String[] args) {
        for (JSONObject record : records("loans", college, args[0])) {
            if (record.getString("sequenceNo").equals(args[1])) {
                return State.localized(record.optJSONArray("payments") == null ? new JSONArray()
                        : record.getJSONArray("payments"), args[2]);
            }
        }
        return new JSONArray();
    }

    // ---------------------------------------------------------------- shared

    /** Removes the student's pending records whose fields hold the values: "true" when one was removed. */
    private String delete(String area, String college, String studentId, String field, String value,
                          String field2, String value2) {
        JSONArray records = state.list(area, college);
        boolean removed = false;
        for (int i = records.length() - 1; i >= 0; i--) {
            JSONObject record = records.getJSONObject(i);
            if (record.getString("studentId").equals(studentId) && record.getString(field).equals(value)
                    && (field2 == null || record.getString(field2).equals(value2))
                    && record.getString("status").equals(PENDING)) {
                records.remove(i);
                removed = true;
            }
        }
        return String.valueOf(removed);
    }

    private List<JSONObject> records(String area, String college, String studentId) {
        JSONArray records = state.list(area, college);
        List<JSONObject> answer = new ArrayList<>();
        for (int i = 0; i < records.length(); i++) {
            if (records.getJSONObject(i).getString("studentId").equals(studentId)) {
                answer.add(records.getJSONObject(i));
            }
        }
        return answer;
    }

    /** One more than the largest number of the field among the area's records. */
    private String nextNumber(String area, String college, String field) {
        JSONArray records = state.list(area, college);
        int last = 0;
        for (int i = 0; i < records.length(); i++) {
            last = Math.max(last, Integer.parseInt(records.getJSONObject(i).getString(field)));
        }
        return String.valueOf(last + 1);
    }

    private JSONObject firstWith(String area, String college, String field) {
        JSONArray records = state.list(area, college);
        for (int i = 0; i < records.length(); i++) {
            if (records.getJSONObject(i).has(field)) {
                return records.getJSONObject(i);
            }
        }
        return null;
    }

    private static int find(JSONArray list, String value) {
        for (int i = 0; i < list.length(); i++) {
            if (list.getString(i).equals(value)) {
                return i;
            }
        }
        return -1;
    }

    private static JSONObject find(JSONArray list, String field, String value) {
        for (int i = 0; i < list.length(); i++) {
            if (list.getJSONObject(i).getString(field).equals(value)) {
                return list.getJSONObject(i);
            }
        }
        return null;
    }

    private int maxPostponement(String college) {
        JSONObject item = firstWith("transactionItems", college, "periods");
        return item == null ? 0 : item.getJSONArray("periods").length();
    }

    private JSONObject student(String college, String studentId) {
        return state.find("students", college, "username", studentId);
    }

    private String currentSemester(String college) {
        return state.get("semesters").getJSONObject(college).getString("currentSemester");
    }

    private String message(String name, String langId) {
        return text(state.get("requestMessages").get(name), langId);
    }

    /** "14402" → "Second Semester 1440/1441" in the language; "" for what is no semester code. */
    private String semesterDesc(String code, String langId) {
        if (!isSemester(code)) {
            return "";
        }
        int year = Integer.parseInt(code.substring(0, 4));
        return message("term" + code.charAt(4), langId) + " " + year + "/" + (year + 1);
    }

    /** The regular (first or second) semester after the code. */
    private static String nextSemester(String code) {
        int year = Integer.parseInt(code.substring(0, 4));
        return code.charAt(4) == '1' ? year + "2" : (year + 1) + "1";
    }

    private static boolean isSemester(String code) {
        return code != null && code.matches("[0-9]{4}[1-3]");
    }

    private static boolean najran(String college) {
        return college.equals("campus");
    }

    private static String text(Object value, String langId) {
        return String.valueOf(State.localized(value, langId));
    }
}
