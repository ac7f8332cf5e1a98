/*
 * Builds the result screen's list of answered problems. It takes the ResultViewModel scoped to the
 * activity and picks either the loaded history record or the last game's record by the
 * showLoadedGameRecord flag. It then draws one row per SolvedProblem, with dividers between rows.
 * Each row's status is worked out here by problemStatus from the stored input and correct result.
 */
package com.ralnolor.mentalmath.presentation.component.result.problems

import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.ViewModelStoreOwner
import com.ralnolor.mentalmath.domain.game.ProblemStatus
import com.ralnolor.mentalmath.domain.game.SolvedProblem
import com.ralnolor.mentalmath.presentation.viewmodel.ResultViewModel

/**
 * Card listing the solved problems of the shown record in the order they were answered: the
 * problem with its correct result, the user's input ("-" when skipped) and the status icon.
 */
@Composable
fun ProblemsCard(
    fontSizeSmallSp: TextUnit,
    fontSizeNormalDp: Dp,
    fontSizeHeadingDp: Dp,
) {
    // The activity, not the navigation entry, owns the ViewModel, so this card shares one
    // ResultViewModel with every screen scoped the same way. The cast throws unless the current
    // activity is a ViewModelStoreOwner.
    val activity = LocalActivity.current as ViewModelStoreOwner
    val resultViewModel: ResultViewModel = hiltViewModel(activity)

    // The same record as the summary card: the loaded one from history, otherwise the last game.
    val showLoadedGameRecord = resultViewModel.showLoadedGameRecord.collectAsState().value
    val gameRecord = if (showLoadedGameRecord)
        resultViewModel.loadedGameRecord.collectAsState().value
    else
        resultViewModel.lastGameRecord.collectAsState().value

    Card(
        shape = RoundedCornerShape(32.dp),
        modifier = Modifier.fillMaxWidth(),
        colors = CardDefaults.cardColors(
            containerColor = MaterialTheme.colorScheme.primary,
            contentColor = MaterialTheme.colorScheme.onPrimary,
        )
    ) {
        Column(
            modifier = Modifier.padding(horizontal = 24.dp, vertical = 16.dp)
        ) {
            // An empty solvedProblems list leaves the column empty. A divider goes before every
            // row but the first, so n problems get n minus one dividers.
            gameRecord.solvedProblems.forEachIndexed { index, problem ->
                if (index > 0) {
                    HorizontalDivider(
                        thickness = 2.dp,
                        color = MaterialTheme.colorScheme.background
                    )
                }
                // The minimum row height is the heading size passed in as Dp, so a row with short
                // text still keeps that height.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .heightIn(min = fontSizeHeadingDp)
                        .padding(vertical = 4.dp),
                    horizontalArrangement = Arrangement.spacedBy(16.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The problem text takes the width left over by the input and the icon through
                    // weight(1f). For example, operands 7 and 8 with correct result 56 read "7 s 8
                    // = 56", where s is the operator's symbol.
                    Text(
                        text = "${problem.operand1} ${problem.operator.symbol} ${problem.operand2} = ${problem.correctResult}",
                        modifier = Modifier.weight(1f),
                        color = MaterialTheme.colorScheme.onPrimary,
                        fontSize = fontSizeSmallSp
                    )
                    Text(
                        text = problem.userInput.ifEmpty { "-" },
                        color = MaterialTheme.colorScheme.onPrimary,
                        fontSize = fontSizeSmallSp
                    )
                    ProblemStatusIcon(problemStatus(problem), fontSizeNormalDp)
                }
            }
        }
    }
}

/**
 * The status the game gave the problem: no input is skipped, input equal to the result is correct.
 */
private fun problemStatus(problem: SolvedProblem): ProblemStatus {
    // toIntOrNull gives null for empty or non-numeric input, so both count as skipped. For
    // example, "" gives SKIPPED, and against correctResult 56 the input "56" gives CORRECT while
    // "54" gives INCORRECT.
    val input = problem.userInput.toIntOrNull()
    return when {
        input == null -> ProblemStatus.SKIPPED
        input == problem.correctResult -> ProblemStatus.CORRECT
        else -> ProblemStatus.INCORRECT
    }
}
