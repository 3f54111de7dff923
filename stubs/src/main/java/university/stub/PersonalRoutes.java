// Part of the university server's stand-in: the personal services of both apps (absences, punishments, rewards, contacts, voting).
package university.stub;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.time.chrono.HijrahDate;
import java.time.format.DateTimeFormatter;
import java.time.temporal.TemporalAdjusters;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Data by college, each record with its "studentId": "absences" (a registered section's entries, each with its
 * Gregorian date; the section's course, semester and weekly "times" are in "sections"), "punishments", "rewards" (a period: Hijri month
 * and year, sequence, items), "nonRewardReasons", "contacts"; and "votings" (actor types, options, the votes
 * recorded). "terms" names a semester's term (the code's last digit).
 */
final class PersonalRoutes {

    /** Weeks of a semester: a section meets as often as its times each week. */
    private static final int WEEKS = 15;
    private static final DateTimeFormatter HIJRI = DateTimeFormatter.ofPattern("yyyy/MM/dd", Locale.ROOT);

    private final State state;

    PersonalRoutes(State state) {
        this.state = state;
    }

    void register(Router router) {
        router.add("absences/absences", this::absences);
        router.add("punishments/studentPunishments", this::punishments);
        router.add("rewards/allRewards", this::allRewards);
        router.add("rewards/rewardDetails", this::rewardDetails);
        router.add("rewards/nonRewardReasons", (college, args) -> reasons(college, args[0], args[1] + "/" + args[2] + "/" + args[3], args[4]));
        router.add("rewards/allNonRewardsReasons", (college, args) -> reasons(college, args[0], null, args[1]));
        router.add("contacts/getContacts", (college, args) -> {
            JSONArray answer = new JSONArray();
            for (JSONObject contact : of("contacts", college, args[0])) {
                answer.put(new JSONObject().put("contName", contact.getString("contName")).put("contPhone", contact.getString("contPhone")));
            }
            return answer;
        });
        router.add("voting/getActiveVoting", this::activeVoting);
        router.add("voting/voteBefore", (college, args) -> {
            JSONObject vote = state.find("votings", college, "voteId", args[0]);
            return vote == null ? null : String.valueOf(holds(vote.getJSONArray("votes"), "userId", args[1]));
        });
        router.add("voting/saveVoting", this::saveVoting);
    }

    /** {studentId}/{semester}/{langId}: per section, its absences (entries not late), lates and share of its meetings. */
    private Object absences(String college, String[] args) {
        JSONArray answer = new JSONArray();
        for (JSONObject record : of("absences", college, args[0])) {
            JSONObject section = state.find("sections", college, "id", record.getString("sectionId"));
            if (!section.getString("semester").equals(args[1])) {
                continue;
            }
            JSONArray times = section.getJSONArray("times");
            JSONArray entries = record.getJSONArray("entries");
            JSONArray details = new JSONArray();
            int lates = 0;
            for (int i = 0; i < entries.length(); i++) {
                JSONObject entry = entries.getJSONObject(i);
                LocalDate date = LocalDate.parse(entry.getString("date"));
                String dayCode = String.valueOf(date.getDayOfWeek().getValue() % 7 + 1); // 1 is Sunday
                JSONObject time = null;
                for (int t = 0; t < times.length(); t++) {
                    if (times.getJSONObject(t).getString("dayCode").equals(dayCode)) {
                        time = times.getJSONObject(t);
                    }
                }
                lates += entry.getBoolean("late") ? 1 : 0;
                details.put(new JSONObject().put("day", time.get("day")).put("date", entry.getString("date"))
                        .put("hijrahDate", HIJRI.format(HijrahDate.from(date)))
                        .put("time", time.getString("from") + " - " + time.getString("to")).put("activity", section.get("activity"))
                        .put("section", section.getString("section")).put("campus", section.get("campusName"))
                        .put("excused", entry.getBoolean("excused")).put("late", entry.getBoolean("late")));
            }
            int absences = entries.length() - lates;
            JSONObject course = state.find("courses", college, "courseNo", section.getString("courseNo"));
            answer.put(new JSONObject().put("courseCode", course.getString("courseCode")).put("courseName", course.get("courseName"))
                    .put("activity", section.get("activity")).put("section", section.getString("section"))
                    .put("campus", section.get("campusName")).put("countAbsence", String.valueOf(absences))
                    .put("countLate", String.valueOf(lates))
                    .put("warningPercent", absences == 0 ? "" : share(absences, times.length() * WEEKS))
                    .put("absenceDetails", details));
        }
        return State.localized(answer, args[2]);
    }

    /** {studentId}/{langId}: the punishments, their semesters named. */
    private Object punishments(String college, String[] args) {
        JSONArray answer = new JSONArray();
        for (JSONObject record : of("punishments", college, args[0])) {
            answer.put(new JSONObject().put("semester", record.getString("semester"))
                    .put("semesterDesc", semesterDesc(record.getString("semester"))).put("issueDate", record.getString("issueDate"))
                    .put("note", record.get("note")).put("fromSemester", record.getString("fromSemester"))
                    .put("fromSemesterDesc", semesterDesc(record.getString("fromSemester")))
                    .put("toSemester", record.getString("toSemester"))
                    .put("toSemesterDesc", semesterDesc(record.getString("toSemester"))).put("penalty", record.get("penalty")));
        }
        return State.localized(answer, args[1]);
    }

    /** {studentId}/{langId}: the reward periods, each with the sum of its owed items and its month's first and last day. */
    private Object allRewards(String college, String[] args) {
        JSONArray answer = new JSONArray();
        for (JSONObject period : of("rewards", college, args[0])) {
            int net = 0;
            JSONArray items = period.getJSONArray("items");
            for (int i = 0; i < items.length(); i++) {
                net += items.getJSONObject(i).getBoolean("reward") ? items.getJSONObject(i).getInt("amount") : 0;
            }
            HijrahDate first = HijrahDate.of(period.getInt("year"), period.getInt("month"), 1);
            answer.put(new JSONObject().put("netAmount", String.valueOf(net)).put("fromDate", HIJRI.format(first))
                    .put("toDate", HIJRI.format(first.with(TemporalAdjusters.lastDayOfMonth())))
                    .put("month", period.getString("month")).put("year", period.getString("year"))
                    .put("sequenceNo", period.getString("sequenceNo")));
        }
        return answer;
    }

    /** {studentId}/{month}/{year}/{sequenceNo}/{langId}: the items of that period. */
    private Object rewardDetails(String college, String[] args) {
        JSONArray answer = new JSONArray();
        for (JSONObject period : of("rewards", college, args[0])) {
            if (period(period).equals(args[1] + "/" + args[2] + "/" + args[3])) {
                JSONArray items = period.getJSONArray("items");
                for (int i = 0; i < items.length(); i++) {
                    JSONObject item = items.getJSONObject(i);
                    answer.put(new JSONObject().put("amount", String.valueOf(item.getInt("amount"))).put("itemDesc", item.get("itemDesc"))
                            .put("month", args[1]).put("year", args[2]).put("reward", item.getBoolean("reward")));
                }
            }
        }
        return State.localized(answer, args[4]);
    }

    /** The student's reasons for no reward: all, or those of one period ("month/year/sequenceNo"). */
    private Object reasons(String college, String studentId, String period, String langId) {
        JSONArray answer = new JSONArray();
        for (JSONObject reason : of("nonRewardReasons", college, studentId)) {
            if (period == null || period(reason).equals(period)) {
                answer.put(new JSONObject().put("month", reason.getString("month")).put("year", reason.getString("year"))
                        .put("reasonDesc", reason.get("reasonDesc")));
            }
        }
        return State.localized(answer, langId);
    }

    /** {langId}/{actorType}: the open votings for that actor type; each option's share of the votes recorded. */
    private Object activeVoting(String college, String[] args) {
        JSONArray answer = new JSONArray();
        JSONArray votings = state.list("votings", college);
        for (int v = 0; v < votings.length(); v++) {
            JSONObject vote = votings.getJSONObject(v);
            if (!vote.getBoolean("voteStatus") || !holds(vote.getJSONArray("actorTypes"), null, args[1])) {
                continue;
            }
            JSONArray votes = vote.getJSONArray("votes");
            JSONArray options = vote.getJSONArray("options");
            JSONArray table = new JSONArray();
            for (int i = 0; i < options.length(); i++) {
                JSONObject option = options.getJSONObject(i);
                int result = 0;
                for (int j = 0; j < votes.length(); j++) {
                    result += votes.getJSONObject(j).getString("optionId").equals(option.getString("optionId")) ? 1 : 0;
                }
                String percentage = share(result, votes.length());
                table.put(new JSONObject().put("optionId", option.getString("optionId"))
                        .put("optionAr", State.localized(option.get("option"), "1")).put("optionEn", State.localized(option.get("option"), "2"))
                        .put("optionsItem", String.valueOf(i + 1)).put("color", option.getString("color"))
                        .put("result", String.valueOf(result)).put("percentage", percentage)
                        .put("displayPercentage", percentage + "%").put("width", percentage + "%"));
            }
            JSONObject entry = new JSONObject().put("voteId", vote.getString("voteId")).put("startDate", vote.getString("startDate"))
                    .put("endDate", vote.getString("endDate")).put("voteStatus", true).put("votePriority", vote.getString("votePriority"))
                    .put("deleteVoting", false).put("totalVoting", String.valueOf(votes.length())).put("votingOptionTable", table);
            for (String key : new String[] {"subjectVoting", "questionVoting", "answerVoting"}) {
                entry.put(key + "Ar", State.localized(vote.get(key), "1")).put(key + "En", State.localized(vote.get(key), "2"));
            }
            answer.put(entry);
        }
        return answer;
    }

    /** {voteId}/{optionId}/{userId}: "true" once recorded, "" when the user voted before. */
    private Object saveVoting(String college, String[] args) {
        JSONObject vote = state.find("votings", college, "voteId", args[0]);
        if (vote == null || !holds(vote.getJSONArray("options"), "optionId", args[1])) {
            return null;
        }
        if (holds(vote.getJSONArray("votes"), "userId", args[2])) {
            return "";
        }
        vote.getJSONArray("votes").put(new JSONObject().put("userId", args[2]).put("optionId", args[1]));
        return "true";
    }

    /** Whether an element of the array, or its field when one is named, is the value. */
    private static boolean holds(JSONArray array, String field, String value) {
        for (int i = 0; i < array.length(); i++) {
            if (value.equals(field == null ? array.get(i) : array.getJSONObject(i).get(field))) {
                return true;
            }
        }
        return false;
    }

    /** The college's records of an area that belong to the student. */
    private List<JSONObject> of(String area, String college, String studentId) {
        List<JSONObject> found = new ArrayList<>();
        JSONArray records = state.list(area, college);
        for (int i = 0; i < records.length(); i++) {
            if (records.getJSONObject(i).getString("studentId").equals(studentId)) {
                found.add(records.getJSONObject(i));
            }
        }
        return found;
    }

    private static String period(JSONObject record) {
        return record.getString("month") + "/" + record.getString("year") + "/" + record.getString("sequenceNo");
    }

    /** The part's percentage of the whole, at most two decimals: "6.67", "50", "0". */
    private static String share(int part, int whole) {
        return whole == 0 ? "0" : BigDecimal.valueOf(part * 100L).divide(BigDecimal.valueOf(whole), 2, RoundingMode.HALF_UP)
                .stripTrailingZeros().toPlainString();
    }

    /** A semester code's name in both languages, e.g. 14402: "Second Semester 1440/1441"; "" for none. */
    private Object semesterDesc(String code) {
        if (code.isEmpty()) {
            return "";
        }
        int year = Integer.parseInt(code.substring(0, 4));
        JSONObject term = state.get("terms").getJSONObject(code.substring(4));
        return new JSONObject().put("ar", term.getString("ar") + " " + year + "/" + (year + 1))
                .put("en", term.getString("en") + " " + year + "/" + (year + 1));
    }
}
