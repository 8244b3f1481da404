package in.bravebex.common.framework;

/**
 * Handed to the scenes for their sounds; nothing plays one yet.
 */
public class SoundManager
{
}
