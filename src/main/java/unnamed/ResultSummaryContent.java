/*
 * Composes the summary of a finished game as a column. The column holds a seed row, a row of
 * difficulty ranges per operation, a row of answer statistics, and a score item showing the game's
 * rank. Every row opens with the same steps: read the key hash and locals, materialize the
 * modifier, start a node, insert or reuse it, then set the measure policy, locals, key hash and
 * modifier. Each row closes with endGroup(true), and SpacerBox dividers separate the rows. When
 * the composer declines execution, the whole group is skipped.
 */
package unnamed;

import com.ralnolor.mentalmath.R;

import java.util.Iterator;
import java.util.List;

public final class ResultSummaryContent implements Lambda3 {
    public final UiModifier modifier;
    public final ScoresModel scrollState;
    public final GameResult result;
    public final long backgroundColor;
    public final float elevation;
    public final long contentColor;
    public final long textColor;
    public final float iconSize;
    public final int correctCount;
    public final ThemeSetting timerMode;

    public ResultSummaryContent(UiModifier modifier, ScoresModel scrollState, GameResult result, long backgroundColor, float elevation,
                                long contentColor, long textColor, float iconSize, int correctCount, ThemeSetting timerMode) {
        this.modifier = modifier;
        this.scrollState = scrollState;
        this.result = result;
        this.backgroundColor = backgroundColor;
        this.elevation = elevation;
        this.contentColor = contentColor;
        this.textColor = textColor;
        this.iconSize = iconSize;
        this.correctCount = correctCount;
        this.timerMode = timerMode;
    }

    @Override
    public final Object invoke(Object inputValue, Object inputValue2, Object inputValue3) {
        UiComposer composer = (UiComposer) inputValue2;
        int i = (Integer) inputValue3;
        // Bit 0 of the flags decides whether to run. The second argument is false only when i & 17
        // equals 16, e.g. flags 16 give false while 0 or 17 give true.
        if (composer.shouldExecute(i & 1, (i & 17) != 16)) {
            LayoutElement fillSize = SizeModifiers.fillSize;
            UiModifier modifier = this.modifier.then(fillSize);
            HorizontalAlign centerHorizontally = LayoutKeys.centerHorizontally;
            ArrangementSpec start = Arrangements.start;
            ColumnPolicy columnPolicy = CompositionPairFactory.createPair(start, centerHorizontally, composer, 54);
            int i2 = Long.hashCode(composer.keyHash);
            LocalMap localMap = composer.currentLocals();
            UiModifier modifier2 = ComposeStateUtils.materialize(composer, modifier);
            // startNode comes first, then insertNode while the composer is inserting or reuseNode
            // otherwise, then the four setters. The matching endGroup(true) closes the node.
            composer.startNode();
            if (composer.inserting) {
                composer.insertNode();
            } else {
                composer.reuseNode();
            }
            NodeSetter setMeasurePolicy = LayoutKeys.setMeasurePolicy;
            NodeSetters.set(setMeasurePolicy, composer, columnPolicy);
            NodeSetter setLocalMap = LayoutKeys.setLocalMap;
            NodeSetters.set(setLocalMap, composer, localMap);
            Integer num = i2;
            NodeSetter setKeyHash = LayoutKeys.setKeyHash;
            NodeSetters.set(setKeyHash, composer, num);
            // Here commitKeyHash follows the key-hash setter. The later rows do both steps through
            // KeyHashUpdater.updateKeyHash.
            NodeSetters.commitKeyHash(composer);
            NodeSetter setModifier = LayoutKeys.setModifier;
            NodeSetters.set(setModifier, composer, modifier2);
            LayoutElement fillWidth = SizeModifiers.fillWidth;
            // Inner rows span the full width, with padding of 16 and 8, and spread their children
            // with spaceBetween.
            UiModifier modifier3 = ContextUtils.padding(this.modifier.then(fillWidth), 16.0f, 8.0f);
            RowPolicy rowPolicy = RowPolicies.rowPolicy(Arrangements.spaceBetween, LayoutKeys.centerVertically, composer, 54);
            int i3 = Long.hashCode(composer.keyHash);
            LocalMap localMap2 = composer.currentLocals();
            UiModifier modifier4 = ComposeStateUtils.materialize(composer, modifier3);
            composer.startNode();
            if (composer.inserting) {
                composer.insertNode();
            } else {
                composer.reuseNode();
            }
            NodeSetters.set(setMeasurePolicy, composer, rowPolicy);
            NodeSetters.set(setLocalMap, composer, localMap2);
            KeyHashUpdater.updateKeyHash(i3, composer, setKeyHash, composer);
            NodeSetters.set(setModifier, composer, modifier4);
            // Seed row: the seed string resource serves as a format pattern, with the seed as its
            // single argument.
            String seedLabel = StringResources.string(R.string.seed, composer);
            Object[] objArr = new Object[1];
            GameResult game = this.result;
            long seed = game.seed;
            // The question count is read here and used later for the incorrect count and the
            // accuracy.
            int answers = game.questionCount;

            objArr[0] = Long.valueOf(seed);
            String seedStr = StringFormat.format(seedLabel, objArr);
            CompositionKey colorsKey = ThemeLocals.colors;
            long j = ((ColorPalette) composer.current(colorsKey)).content;
            long contentColor = this.contentColor;
            TextRenderer.text(seedStr, null, j, contentColor, null, null, 0L, null, contentColor, 0, false, 0, 0, null, composer, 0, 0, 260074);
            // Closes the seed row node. The outer column stays open until the last endGroup.
            composer.endGroup(true);
            // A divider of size 2 in the theme's divider color separates the rows.
            ComposeUtil.SpacerBox(null, 2.0f, ((ColorPalette) composer.current(colorsKey)).divider, composer, 48);
            UiModifier modifier5 = ContextUtils.padding(this.modifier.then(fillWidth), 16.0f, 8.0f);
            VerticalAlign top = LayoutKeys.top;
            RowPolicy rowPolicy2 = RowPolicies.rowPolicy(start, top, composer, 6);
            int i5 = Long.hashCode(composer.keyHash);
            LocalMap localMap3 = composer.currentLocals();
            UiModifier modifier6 = ComposeStateUtils.materialize(composer, modifier5);
            composer.startNode();
            if (composer.inserting) {
                composer.insertNode();
            } else {
                composer.reuseNode();
            }
            NodeSetters.set(setMeasurePolicy, composer, rowPolicy2);
            NodeSetters.set(setLocalMap, composer, localMap3);
            KeyHashUpdater.updateKeyHash(i5, composer, setKeyHash, composer);
            NodeSetters.set(setModifier, composer, modifier6);
            // Difficulty row: the mode indicator comes first, then one stat row per operation.
            boolean hasUnlimitedEnabled = game.unlimited;
            int unlimitedDifficulty = game.unlimitedDifficulty;
            long textColor = this.textColor;
            float iconSize = this.iconSize;
            ContextUtils.modeRow(hasUnlimitedEnabled, textColor, iconSize, unlimitedDifficulty, composer, 0);
            int addMin = game.additionMin;
            int addMax = game.additionMax;
            // Range text is "-" if either bound is 0 or less, the single number when both bounds
            // match, and "min-max" otherwise. For example, 2 and 12 give "2-12", 5 and 5 give "5",
            // and 0 and 9 give "-". The other three operations repeat this rule.
            String addText = addMin <= 0 || addMax <= 0 ? "-" : addMin == addMax ? String.valueOf(addMin) : addMin + "-" + addMax;
            long additionCol = OperationColors.addition;
            ComposeStateUtils.statRow(textColor, addText, R.drawable.addition_24dp, iconSize, StringResources.string(R.string.difficulty_addition, composer), new BoxedColor(additionCol), composer, 0, 0);
            int subMin = game.subtractionMin;
            int subMax = game.subtractionMax;
            String subText = subMin <= 0 || subMax <= 0 ? "-" : subMin == subMax ? String.valueOf(subMin) : subMin + "-" + subMax;
            long subtractionCol = OperationColors.subtraction;
            ComposeStateUtils.statRow(textColor, subText, R.drawable.subtraction_24dp, iconSize, StringResources.string(R.string.difficulty_subtraction, composer), new BoxedColor(subtractionCol), composer, 0, 0);
            int multMin = game.multiplicationMin;
            int multMax = game.multiplicationMax;
            String multText = multMin <= 0 || multMax <= 0 ? "-" : multMin == multMax ? String.valueOf(multMin) : multMin + "-" + multMax;
            long multiCol = OperationColors.multiplication;
            ComposeStateUtils.statRow(textColor, multText, R.drawable.multiplication_24dp, iconSize, StringResources.string(R.string.difficulty_multiplication, composer), new BoxedColor(multiCol), composer, 0, 0);
            int divMin = game.divisionMin;
            int divMax = game.divisionMax;
            String divText = divMin <= 0 || divMax <= 0 ? "-" : divMin == divMax ? String.valueOf(divMin) : divMin + "-" + divMax;
            long divCol = OperationColors.division;
            ComposeStateUtils.statRow(textColor, divText, R.drawable.division_24dp, iconSize, StringResources.string(R.string.difficulty_division, composer), new BoxedColor(divCol), composer, 0, 0);
            composer.endGroup(true);
            ComposeUtil.SpacerBox(null, 2.0f, ((ColorPalette) composer.current(colorsKey)).divider, composer, 48);
            UiModifier modifier7 = ContextUtils.padding(this.modifier.then(fillWidth), 16.0f, 8.0f);
            RowPolicy rowPolicy3 = RowPolicies.rowPolicy(start, top, composer, 6);
            int i7 = Long.hashCode(composer.keyHash);
            LocalMap localMap4 = composer.currentLocals();
            UiModifier modifier8 = ComposeStateUtils.materialize(composer, modifier7);
            composer.startNode();
            if (composer.inserting) {
                composer.insertNode();
            } else {
                composer.reuseNode();
            }
            NodeSetters.set(setMeasurePolicy, composer, rowPolicy3);
            NodeSetters.set(setLocalMap, composer, localMap4);
            KeyHashUpdater.updateKeyHash(i7, composer, setKeyHash, composer);
            NodeSetters.set(setModifier, composer, modifier8);
            // Statistics row: mode details from the question count and total time, then correct
            // answers, incorrect answers, accuracy and average time.
            GameModeRows.modeDetails(game.unlimited, textColor, iconSize, game.questionCount, game.totalTime, composer, 0);
            int correct = this.correctCount;
            // The correct and accuracy rows reuse the addition color, and the incorrect row uses
            // the subtraction color.
            ComposeStateUtils.statRow(textColor, String.valueOf(correct), R.drawable.check_24dp, iconSize, StringResources.string(R.string.correct_answers, composer), new BoxedColor(additionCol), composer, 0, 0);
            // The incorrect count is the question count minus the correct count.
            ComposeStateUtils.statRow(textColor, String.valueOf(answers - correct), R.drawable.close_24dp, iconSize, StringResources.string(R.string.incorrect_answers, composer), new BoxedColor(subtractionCol), composer, 0, 0);
            // Float division: 0 of 0 gives NaN, shown as "-". 7 of 10 gives 70.0, which is within
            // 0.0001 of 70 and shows as "70%". 2 of 3 gives 66.67, which rounds to 67 but is too
            // far from it, so it shows as "66.7%".
            float accuracyVal = ((float) correct / answers) * 100.0f;
            int accuracyInt = ContextUtils.roundToInt(accuracyVal);
            String accuracyText = Float.isNaN(accuracyVal) ? "-"
                    : Math.abs(accuracyVal - accuracyInt) < 0.0001f ? accuracyInt + "%"
                            : StringFormat.format("%.1f", new Object[]{accuracyVal}) + "%";
            ComposeStateUtils.statRow(textColor, accuracyText, R.drawable.percent_24dp, iconSize, StringResources.string(R.string.accuracy, composer), new BoxedColor(additionCol), composer, 0, 0);
            String avgTime;
            // With no correct answers there is no average, which avoids dividing by zero.
            // Otherwise total time is divided by the correct count; e.g. 60000 over 4 gives 15000,
            // which NumberFormats.duration formats.
            if (correct == 0) {
                avgTime = "-";
            } else {
                avgTime = NumberFormats.duration(game.totalTime / correct);
            }
            // The timer icon follows the theme setting. Ordinal 0 asks isDarkTheme, 1 uses light
            // and 2 uses dark. Each branch wraps its work in a group with its own key.
            int modeIndex = this.timerMode.ordinal();
            boolean dark;
            if (modeIndex == 0) {
                composer.startGroup(563866642);
                dark = ComposeHelpersKt.isDarkTheme(composer);
                composer.endGroup(false);
            } else if (modeIndex == 1) {
                composer.startGroup(299951827);
                composer.endGroup(false);
                dark = false;
            } else if (modeIndex == 2) {
                composer.startGroup(299908142);
                composer.endGroup(false);
                dark = true;
            } else {
                composer.startGroup(563862103);
                composer.endGroup(false);
                // Any other ordinal calls WhenErrors.noMatch. If that call returns, null is
                // returned instead of the unit value.
                WhenErrors.noMatch();
                return null;
            }
            int timerIcon = dark ? R.drawable.timer_dark_24dp : R.drawable.timer_light_24dp;
            String avgTimeLabel = StringResources.string(R.string.avg_time_per_correct_answer, composer);
            // Unlike the other stat rows, the timer row passes no color.
            ComposeStateUtils.statRow(textColor, avgTime, timerIcon, iconSize, avgTimeLabel, null, composer, 0, 32);
            composer.endGroup(true);
            ComposeUtil.SpacerBox(null, 2.0f, ((ColorPalette) composer.current(colorsKey)).divider, composer, 48);
            SpacerLayout.spacer(composer, SizeModifiers.height(this.modifier, 8.0f));
            // Rank search: the loop walks the observed score list until an entry's id equals this
            // game's id. rankIndex is that entry's 0-based position, or -1 if the game is not in
            // the list.
            Iterator it = ((List) ShareUtilsKt.observeState(this.scrollState.scores, composer).getValue()).iterator();
            int rankIndex = 0;
            while (true) {
                if (!it.hasNext()) {
                    rankIndex = -1;
                    break;
                }
                ScoreEntry score = (ScoreEntry) it.next();
                if (score.id == game.id) {
                    break;
                }
                rankIndex++;
            }
            // Rank is 1-based, e.g. position 0 gives rank 1. A game missing from the list gets a
            // null rank.
            Integer rank = rankIndex >= 0 ? Integer.valueOf(rankIndex + 1) : null;
            String scoreText = NumberFormats.score(game.score);
            // The score item uses the multiplication color.
            long scoreCol = OperationColors.multiplication;
            String scoreLabel = StringResources.string(R.string.score, composer);
            ComposeHelpersKt.ScoreItem(scoreText, rank, this.backgroundColor, this.elevation, null, scoreCol, scoreLabel, composer, 0);
            // Closes the outer column opened at the top.
            composer.endGroup(true);
        } else {
            composer.skipGroup();
        }
        // Both paths return the unit value. Only an unmatched theme ordinal returns null.
        return UnitValue.INSTANCE;
    }
}
