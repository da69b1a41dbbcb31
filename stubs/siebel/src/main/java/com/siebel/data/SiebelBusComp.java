package com.siebel.data;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for a Siebel business component (this project's own replacement). Its rows come from
 * "&lt;name&gt;.tsv" in the bean's data folder: tab-separated, the first row naming the fields. A
 * field name may end in "(MVG: Component)" or "(PickList: Component)" to name its multi-value or
 * pick-list component; the rows of a multi-value component are those whose "Parent Id" is the
 * "Id" of the parent's current record. View modes 0 to 2 (sales rep, manager, personal) keep the
 * rows whose "Owner" is the logged-in user, where the component has that field; 3 to 9 keep all.
 * A search expression is made of [Field] op 'value' terms (op: = &lt;&gt; &lt; &gt; &lt;= &gt;= LIKE,
 * with * as wildcard) joined by AND and OR; a sort spec lists fields, each optionally followed by
 * (DESCENDING).
 */
public class SiebelBusComp
{
    private static final Pattern HEADER = Pattern.compile("(.*?)\\s*\\((MVG|PickList):\\s*(.*)\\)");
    private static final Pattern TERM = Pattern.compile("\\s*\\[([^\\]]*)\\]\\s*(<>|<=|>=|=|<|>|LIKE)\\s*'((?:[^']|'')*)'\\s*", Pattern.CASE_INSENSITIVE);
    private static final Pattern JOIN = Pattern.compile("(AND|OR)\\b", Pattern.CASE_INSENSITIVE);
    private static final Pattern SORT = Pattern.compile("\\s*(.*?)\\s*(?:\\((ASCENDING|DESCENDING)\\))?\\s*", Pattern.CASE_INSENSITIVE);

    private SiebelDataBean m_Bean;
    private String m_Name;
    private List<String> m_Fields = new ArrayList<>();
    private Map<String, String> m_Links = new LinkedHashMap<>();
    private List<String[]> m_Rows = new ArrayList<>();
    private Set<String> m_Active = new HashSet<>();
    /** Alternatives (OR) of terms that must all hold (AND); each term is {field, op, value}. */
    private List<List<String[]>> m_Search = new ArrayList<>();
    private Comparator<String[]> m_Sort = null;
    private int m_ViewMode = 3;
    private List<String[]> m_Result = null;
    private int m_Pos = -1;

    /**
     * Reads the component's file; with a link field, keeps the rows whose "Parent Id" is
     * linkValue.
     */
    SiebelBusComp(SiebelDataBean bean, String name, String linkField, String linkValue) throws SiebelException
    {
        m_Bean = bean;
        m_Name = name;
        List<String> lines;
        try {
            lines = Files.readAllLines(new File(bean.folder(), name + ".tsv").toPath(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new SiebelException("Business component " + name + " is not defined.");
        }
        for (String cell : lines.get(0).split("\t", -1)) {
            Matcher m = HEADER.matcher(cell);
            if (m.matches()) {
                m_Links.put(m.group(2).toUpperCase() + ":" + m.group(1), m.group(3));
                cell = m.group(1);
            }
            m_Fields.add(cell);
        }
        int link = (linkField == null) ? -1 : field(linkField);
        for (String line : lines.subList(1, lines.size())) {
            String[] row = java.util.Arrays.copyOf(line.split("\t", -1), m_Fields.size());
            if (!line.isEmpty() && (link < 0 || row[link].equals(linkValue))) {
                m_Rows.add(row);
            }
        }
    }

    private int field(String name) throws SiebelException
    {
        int i = m_Fields.indexOf(name);
        if (i < 0) {
            throw new SiebelException("Field " + name + " is not defined in business component " + m_Name + ".");
        }
        return i;
    }

    public String name()
    {
        return m_Name;
    }

    public void release()
    {
        m_Result = null;
        m_Rows.clear();
    }

    public boolean activateField(String fieldName) throws SiebelException
    {
        field(fieldName);
        m_Active.add(fieldName);
        return true;
    }

    public boolean clearToQuery() throws SiebelException
    {
        m_Search.clear();
        m_Sort = null;
        m_Result = null;
        return true;
    }

    public boolean setViewMode(int mode) throws SiebelException
    {
        if (mode < 0 || mode > 9) {
            return false;
        }
        m_ViewMode = mode;
        return true;
    }

    public int getViewMode()
    {
        return m_ViewMode;
    }

    /**
     * A plain value matches equal values, or like values when it holds a *.
     */
    public boolean setSearchSpec(String fieldName, String spec) throws SiebelException
    {
        field(fieldName);
        String[] term = { fieldName, spec.contains("*") ? "LIKE" : "=", spec };
        if (m_Search.isEmpty()) {
            m_Search.add(new ArrayList<>());
        }
        for (List<String[]> all : m_Search) {
            all.add(term);
        }
        return true;
    }

    public boolean setSearchExpr(String expr) throws SiebelException
    {
        List<List<String[]>> search = new ArrayList<>();
        search.add(new ArrayList<>());
        Matcher term = TERM.matcher(expr);
        Matcher join = JOIN.matcher(expr);
        int pos = 0;
        while (true) {
            if (!term.region(pos, expr.length()).lookingAt()) {
                throw new SiebelException("Invalid search expression at " + pos + ": " + expr);
            }
            field(term.group(1));
            search.get(search.size() - 1).add(new String[] { term.group(1), term.group(2).toUpperCase(), term.group(3).replace("''", "'") });
            pos = term.end();
            if (pos == expr.length()) {
                break;
            }
            if (!join.region(pos, expr.length()).lookingAt()) {
                throw new SiebelException("Invalid search expression at " + pos + ": " + expr);
            }
            if (join.group(1).equalsIgnoreCase("OR")) {
                search.add(new ArrayList<>());
            }
            pos = join.end();
        }
        m_Search = search;
        return true;
    }

    public boolean setSortSpec(String spec) throws SiebelException
    {
        Comparator<String[]> sort = null;
        for (String part : spec.split(",")) {
            Matcher m = SORT.matcher(part);
            m.matches();
            int i = field(m.group(1));
            Comparator<String[]> byField = (a, b) -> compare(a[i], b[i]);
            if ("DESCENDING".equalsIgnoreCase(m.group(2))) {
                byField = byField.reversed();
            }
            sort = (sort == null) ? byField : sort.thenComparing(byField);
        }
        m_Sort = sort;
        return true;
    }

    /**
     * Numbers compare by value, anything else as text.
     */
    private static int compare(String a, String b)
    {
        try {
            return Double.compare(Double.parseDouble(a), Double.parseDouble(b));
        } catch (NumberFormatException e) {
            return a.compareTo(b);
        }
    }

    private boolean matches(String[] row, String[] term) throws SiebelException
    {
        String value = row[field(term[0])];
        switch (term[1]) {
            case "=": return compare(value, term[2]) == 0;
            case "<>": return compare(value, term[2]) != 0;
            case "<": return compare(value, term[2]) < 0;
            case ">": return compare(value, term[2]) > 0;
            case "<=": return compare(value, term[2]) <= 0;
            case ">=": return compare(value, term[2]) >= 0;
            default:
                String[] pieces = term[2].split("\\*", -1);
                for (int i = 0; i < pieces.length; i++) {
                    pieces[i] = Pattern.quote(pieces[i]);
                }
                return value.matches(String.join(".*", pieces));
        }
    }

    public boolean executeQuery(boolean forwardOnly) throws SiebelException
    {
        int owner = (m_ViewMode <= 2) ? m_Fields.indexOf("Owner") : -1;
        List<String[]> result = new ArrayList<>();
        for (String[] row : m_Rows) {
            boolean found = m_Search.isEmpty();
            for (List<String[]> all : m_Search) {
                boolean allHold = true;
                for (String[] term : all) {
                    allHold = allHold && matches(row, term);
                }
                found = found || allHold;
            }
            if (found && (owner < 0 || row[owner].equals(m_Bean.user()))) {
                result.add(row);
            }
        }
        if (m_Sort != null) {
            result.sort(m_Sort);
        }
        m_Result = result;
        m_Pos = -1;
        return true;
    }

    public boolean firstRecord() throws SiebelException
    {
        if (m_Result == null) {
            throw new SiebelException("No query has been executed on " + m_Name + ".");
        }
        m_Pos = 0;
        return m_Pos < m_Result.size();
    }

    public boolean nextRecord() throws SiebelException
    {
        if (m_Result == null) {
            throw new SiebelException("No query has been executed on " + m_Name + ".");
        }
        m_Pos = Math.min(m_Pos + 1, m_Result.size());
        return m_Pos < m_Result.size();
    }

    private String[] current() throws SiebelException
    {
        if (m_Result == null || m_Pos < 0 || m_Pos >= m_Result.size()) {
            throw new SiebelException("There is no current record in " + m_Name + ".");
        }
        return m_Result.get(m_Pos);
    }

    public String getFieldValue(String fieldName) throws SiebelException
    {
        int i = field(fieldName);
        if (!m_Active.contains(fieldName)) {
            throw new SiebelException("Field " + fieldName + " is not active in " + m_Name + ".");
        }
        return current()[i];
    }

    /**
     * The stand-in's data carries no types, so the formatted value is the value itself.
     */
    public String getFormattedFieldValue(String fieldName) throws SiebelException
    {
        return getFieldValue(fieldName);
    }

    /**
     * The multi-value component of a field, holding the records linked to the current record.
     */
    public SiebelBusComp getMVGBusComp(String fieldName) throws SiebelException
    {
        String comp = linked("MVG", fieldName);
        return new SiebelBusComp(m_Bean, comp, "Parent Id", current()[field("Id")]);
    }

    /**
     * The pick-list component of a field, holding every record that may be picked.
     */
    public SiebelBusComp getPicklistBusComp(String fieldName) throws SiebelException
    {
        return new SiebelBusComp(m_Bean, linked("PICKLIST", fieldName), null, null);
    }

    private String linked(String kind, String fieldName) throws SiebelException
    {
        String comp = m_Links.get(kind + ":" + fieldName);
        if (comp == null) {
            throw new SiebelException("Field " + fieldName + " of " + m_Name + " has no " + kind + " component.");
        }
        return comp;
    }
}
