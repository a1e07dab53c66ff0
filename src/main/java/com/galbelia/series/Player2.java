package com.galbelia.series;

/**
 * The player that URLActivity opens for channels whose isEboundChannel is "Yes".
 */
public class Player2 extends Player {
}
