#!/usr/bin/env bash
# Writes the placeholder word and sentence data (parallel string arrays) into $1/values/arrays.xml,
# which aapt reads beside src/main/res. Entry N of each array is the same word or sentence.
set -e
mkdir -p "$1/values"
array() { # name, count, text before the number (or, with a fourth argument, that one clip name)
  echo "  <string-array name=\"$1\">"
  for ((i = 1; i <= $2; i++)); do echo "    <item>${4:-$3 $i}</item>"; done
  echo "  </string-array>"
}
{
  echo '<?xml version="1.0" encoding="utf-8"?>'
  echo '<resources>'
  array textEng_array 600 Word
  array textHin_array 600 शब्द
  array audio 600 - word
  array filterwords 600 word
  array senEng 500 Sentence
  array senHin 500 वाक्य
  array senAudio 500 - sentence
  array filtersent 500 sentence
  echo '</resources>'
} > "$1/values/arrays.xml"
