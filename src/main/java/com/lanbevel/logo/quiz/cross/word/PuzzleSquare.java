package com.lanbevel.logo.quiz.cross.word;

/**
 * PuzzleSquare stores the data required for a single square
 */

class PuzzleSquare
{

    char			m_Letter;       // Actual letter in square
    /**
     * The flags below are per-direction checks, so a square is judged separately for its across
     * and down words.
     */
    char			m_dot;          // Progress marker

    boolean			m_bGoodHorizontal;	// Whether square has been judged good for Across Word
    boolean			m_bGoodVertical;	// Whether square has been judged good for Down Word
    boolean			m_bKeepClear;
}
